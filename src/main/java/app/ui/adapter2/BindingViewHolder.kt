/*
 * Base view holder that keeps a data binding, uses the binding's root as the item view, and binds
 * items of type T.
 */
package app.ui.adapter2

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<T, DB : ViewDataBinding>(
    val binding: DB,
) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: T, position: Int)
    open val context: Context get() = itemView.context
}
