/*
 * Base for recycler adapters whose view holders each own the data binding of their row view and
 * fill it from an item.
 */
package app.ui.base.viewmodel

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseRecyclerAdapter

abstract class BindingAdapter2<T> : BaseRecyclerAdapter<T, RecyclerView.ViewHolder>() {

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
    // Every holder this adapter creates must be a BindingViewHolder, or this cast throws.
    holder as BindingViewHolder<T, *>
    holder.bind(item)
    // Runs the bindings now instead of on the next frame, so a reused row never shows the previous
    // item's values.
    holder.binding.executePendingBindings()
  }

  @Suppress("UNCHECKED_CAST")
  abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {

    val binding: DB = DataBindingUtil.bind(view)!!

    abstract fun bind(item: T)
  }
}
