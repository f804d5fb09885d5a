/*
 * Lists sync records in a selectable cell: each holder decodes the record's summary as a bitmap
 * through Glide, and it shows an overlay when the prefix text matches a constant decoded by
 * StringDecryptor. Clicks on the cell are throttled and passed to the adapter's item click
 * listener with the current position and record.
 */
package feature.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.ui.base.viewmodel.BindingAdapter2
import app.ads.splash2.setOnThrottledClick
import app.ui.feature.databinding.BindingItemHolder
import app.sync.model.SyncRecord
import com.android.rich.mean.battery.R
import com.y.nativecodec.StringDecryptor

class SelectableItemAdapter : BindingAdapter2<SyncRecord>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return inflater.inflate(R.layout.mmc, parent, false).let { v -> ItemViewHolder(v) }
    }

    inner class ItemViewHolder(v: View) : BindingViewHolder<SyncRecord, BindingItemHolder>(v) {
        init {
            v.setOnThrottledClick{
                onItemClickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as SyncRecord)
            }
        }

        override fun bind(item: SyncRecord) {
            // asBitmap makes Glide decode a static bitmap, so an animated source shows a single
            // frame.
            Glide.with(binding.imageView).asBitmap()
                .load(item.summary).thumbnail(0.33f).centerCrop()
                .into(binding.imageView)
            // Setting visibility in both branches stops a reused holder from carrying the overlay
            // over from an earlier record.
            if (item.prefixText == StringDecryptor.decodeString(byteArrayOf(), 150)) {
                binding.overlay.visibility = View.VISIBLE
            } else {
                binding.overlay.visibility = View.GONE
            }
        }
    }
}
