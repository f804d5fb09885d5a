/*
 * Binds each TipEntity into a data-binding row. The tip's expanded flag chooses between a six-line
 * preview and the full text.
 */
package app.torridex.ui

import app.lib.binding.ui.widget.BaseBindingAdapter
import app.data.model2.TipEntity
import app.databinding.layout3.ItemBindingBase
import com.android.rich.mean.battery.R
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TipAdapter : BaseBindingAdapter(R.layout.v8e) {

    override fun convert(holder: BaseViewHolder, item: Any?) {
        val dataBindingHolder = holder as BaseDataBindingHolder<*>
        val tip = item as TipEntity
        // This is a nullable cast, so if the holder carries no binding, apply is skipped and the
        // row stays unfilled.
        val binding = dataBindingHolder.dataBinding as ItemBindingBase?
        binding?.apply {
            // The view named type shows the tip's title and the view named title shows its body,
            // so the line limits below apply to the body.
            type.text = tip.title
            title.text = tip.content
            // Both branches set the line limit, label and icon, because a recycled holder keeps
            // whatever the previous item set.
            if (tip.expanded) {
                title.maxLines = Int.MAX_VALUE
                content.text = "收起全文"
                icon.background = context.getDrawable(R.drawable.iml)
            } else {
                title.maxLines = 6
                content.text = "展开全文"
                icon.background = context.getDrawable(R.drawable.cr2)
            }
        }
    }

}
