/*
 * Adapts MultiType's ItemViewBinder to DataBinding. Each holder binds its itemView once, when it
 * is constructed, and onBindViewHolder passes the item to the holder's bind and then flushes
 * pending bindings so the views show the item at once.
 */
package app.ui.binding3

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/**
 * 基于DataBinding实现的Adapter，子类的ViewHolder需继承BindingViewHolder
 */
abstract class BaseBindingAdapter<T> : ItemViewBinder<T, RecyclerView.ViewHolder>() {

    /**
     * ViewHolder基类，构造时对itemView完成DataBinding的绑定
     */
    abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {
        val binding: DB = DataBindingUtil.bind<DB>(view)!!
        abstract fun bind(item: T)
    }

    /**
     * 将holder转为BindingViewHolder，绑定数据后立即执行挂起的绑定
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        // Holders created by subclasses must extend BindingViewHolder, or this cast throws
        // ClassCastException.
        val viewHolder = holder as BindingViewHolder<T, *>
        viewHolder.bind(item)
        viewHolder.binding.executePendingBindings()
    }

}
