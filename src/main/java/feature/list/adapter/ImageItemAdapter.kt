/*
 * Shows recycled items as image cells: the view holder loads each item's original path into the
 * image view through Glide, and it shows an action button only for video items. A click on that
 * button goes to the adapter's item click listener, along with the position and the item.
 */
package feature.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.text.codec.strings.StringDecoder
import com.bumptech.glide.Glide
import app.ui.base.viewmodel.BindingAdapter2
import app.ui.feature.databinding.BindingImageItemHolder
import app.recycle.model.RecycledItem
import com.android.rich.mean.battery.R

class ImageItemAdapter : BindingAdapter2<RecycledItem>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return inflater.inflate(R.layout.b6t, parent, false).let { v -> ImageItemViewHolder(v) }
    }

    inner class ImageItemViewHolder(v: View) : BindingViewHolder<RecycledItem, BindingImageItemHolder>(v) {
        override fun bind(item: RecycledItem) {
            // Glide first shows a thumbnail at a third of the full size while the full image
            // loads, and centerCrop fills the view and trims the overflow.
            Glide.with(binding.imageView).load(item.originalPath).thumbnail(0.33f).centerCrop().into(binding.imageView)
            if (item.mimeType == RecycledItem.KIND_VIDEO) {
                binding.actionButton.visibility = View.VISIBLE
                binding.actionButton.setOnClickListener {
                    // layoutPosition is read when the click happens rather than at bind time, so
                    // the item passed is the one at the row's current place.
                    onItemClickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as RecycledItem)
                }
            } else {
                binding.actionButton.visibility = View.GONE
            }
        }
    }
}
