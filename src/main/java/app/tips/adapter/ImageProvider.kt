/*
 * Renders each CachedIcon row. Glide loads the icon into imageView and shows a placeholder
 * drawable until the load finishes. The title and the two timestamps fill the text views.
 */
package app.tips.adapter

import com.android.rich.mean.battery.R
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.cache.entry.CachedIcon
import app.model.callback.BatteryCleanupTask as TrafficMonitor
import app.ui.binding4.RequestListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter as BaseBindingAdapter

class ImageProvider : BaseBindingAdapter<CachedIcon, BaseDataBindingHolder<RequestListener>>(
    R.layout.pdr
) {
    override fun convert(
        holder: BaseDataBindingHolder<RequestListener>,
        item: CachedIcon
    ) {
        holder.dataBinding?.apply {
            // Glide's into on an ImageView clears any earlier request for that view, so a recycled
            // row does not show the previous item's icon.
            Glide.with(context)
                .load(item.icon)
                .placeholder(R.drawable.ahq)
                .into(imageView)
            titleText.text = item.title
            // expiresAt and accessedAt both go through the same formatBytes helper, so the two
            // columns share its output format.
            expiresText.text = TrafficMonitor.formatBytes(item.expiresAt)
            accessedText.text = TrafficMonitor.formatBytes(item.accessedAt)
        }
    }
}
