/*
 * Binds each CacheKey in the list to one tip row, putting its revisionNumber into the icon as a
 * drawable resource id and its label into the title.
 */
package app.tips.adapter

import app.cache.entry.CacheKey
import app.ui.binding4.ItemTipBinding
import com.android.rich.mean.battery.R
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.BaseQuickAdapter as BaseBindingAdapter

internal class FeedbackAdapter : BaseBindingAdapter<CacheKey, BaseDataBindingHolder<ItemTipBinding>>(R.layout.c6f) {
    override fun convert(holder: BaseDataBindingHolder<ItemTipBinding>, item: CacheKey) {
        // If the holder has no data binding, the row is left unchanged.
        holder.dataBinding?.run {
            icon.setImageResource(item.revisionNumber)
            title.setText(item.label)
        }
    }
}
