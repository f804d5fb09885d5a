package app.ui.adapter2

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder(
    val binding: ViewDataBinding,
) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: Any?, position: Int)
    open val context: Context get() = itemView.context
}
