/*
 * Shows LabelEntry items as cards. Each row is inflated from one layout, wrapped in CardHolder and
 * filled by bind. The entry's description is loaded by Glide as the image, drawn with 8 dp rounded
 * corners at a 300 dp square size. A null or empty description shows the empty view instead. Row
 * clicks pass through the throttled click helper to the inherited onItemClickListener.
 */
package feature.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.splash2.setOnThrottledClick
import app.net.hostcheck.DimenUtilsKt as DimensionHelper
import app.sync.model.LabelEntry
import app.ui.base.viewmodel.BindingAdapter2
import com.android.rich.mean.battery.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import feature.list.databinding.ItemBinding

class CardAdapter : BindingAdapter2<LabelEntry>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself when it lays it out.
        val view = inflater.inflate(R.layout.d8_, parent, false)
        return CardHolder(view)
    }

    inner class CardHolder(view: View) : BindingViewHolder<LabelEntry, ItemBinding>(view) {
        override fun bind(item: LabelEntry) {
            val roundedCorners =
                RoundedCorners(DimensionHelper.dpToPx(8f))
            val requestOptions =
                RequestOptions.bitmapTransform(roundedCorners).override(
                    DimensionHelper.dpToPx(300f),
                    DimensionHelper.dpToPx(300f)
                )
            // Both branches set both visibilities because holders are reused. Without that, a row
            // could keep the layout of an earlier item.
            if (item.description.isNullOrEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
                binding.imageContainer.visibility = View.GONE
            } else {
                binding.emptyView.visibility = View.GONE
                binding.imageContainer.visibility = View.VISIBLE
                Glide.with(binding.imageView)
                    .asBitmap().load(item.description).apply(requestOptions)
                    .placeholder(R.drawable.qye).error(R.drawable.qye).into(binding.imageView)
            }
            binding.labelText.text = item.label
            // Set in both branches for the same reuse reason, so an indicator never lingers on a
            // non-primary entry.
            if (item.isPrimaryColor) {
                binding.primaryIndicator.visibility = View.VISIBLE
            } else {
                binding.primaryIndicator.visibility = View.GONE
            }
        }

        init {
            // The item is looked up by layoutPosition when the click happens rather than captured
            // in bind. The listener therefore gets whatever item the row holds at that moment.
            view.setOnThrottledClick { clicked ->
                onItemClickListener?.onItemClick(
                    clicked,
                    layoutPosition,
                    this@CardAdapter.adapter.items[layoutPosition] as LabelEntry
                )
            }
        }
    }
}
