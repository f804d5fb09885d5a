/*
 * Shows sync records in the same image cell layout: the record's summary is loaded as the image,
 * and the action button is visible only when the record's prefix text equals a decoded constant.
 * Each holder wires a throttled click on the whole cell once, which forwards to the adapter's item
 * click listener.
 */
package feature.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.text.codec.strings.StringDecoder
import com.bumptech.glide.Glide
import app.ui.base.viewmodel.BindingAdapter2
import app.ads.splash2.setOnThrottledClick
import app.ui.feature.databinding.BindingImageItemHolder
import app.sync.model.SyncRecord
import com.android.rich.mean.battery.R

class PlainItemAdapter : BindingAdapter2<SyncRecord>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return inflater.inflate(R.layout.b6t, parent, false).let { v -> PlainItemViewHolder(v) }
    }

    inner class PlainItemViewHolder(v: View) : BindingViewHolder<SyncRecord, BindingImageItemHolder>(v) {
        init {
            // The listener is registered in init rather than in bind, so a reused holder keeps a
            // single listener, and it looks up the position and item at click time.
            v.setOnThrottledClick{
                onItemClickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as SyncRecord)
            }
        }

        override fun bind(item: SyncRecord) {
            Glide.with(binding.imageView).load(item.summary).thumbnail(0.33f).centerCrop().into(binding.imageView)
            // Both branches set visibility, so a reused holder never keeps the button from a
            // previous record.
            if (item.prefixText == StringDecoder.decode(byteArrayOf(), 199)) {
                binding.actionButton.visibility = View.VISIBLE
            } else {
                binding.actionButton.visibility = View.GONE
            }
        }
    }
}
