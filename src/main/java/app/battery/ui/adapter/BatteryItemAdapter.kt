/*
 * Binds SyncRecord items to rows of a RecyclerView, loading each record's summary with Glide as an
 * image into the row's imageView.
 */
package app.battery.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.viewmodel.BindingAdapter2
import app.main.base.util.ResourceHelper
import app.main.battery.databinding.ItemBatteryBinding
import app.sync.model.SyncRecord
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.android.rich.mean.battery.R

class BatteryItemAdapter : BindingAdapter2<SyncRecord>() {
    
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = inflater.inflate(R.layout.bf5, group, false)
        return BatteryViewHolder(view)
    }
    
    inner class BatteryViewHolder(view: View) : BindingAdapter2.BindingViewHolder<SyncRecord, ItemBatteryBinding>(view) {
        override fun bind(item: SyncRecord) {
            // CenterCrop runs before RoundedCorners, so the 8dp radius, converted to pixels by
            // ResourceHelper.dp, is cut into the cropped bounds rather than the source image.
            val options = RequestOptions()
                .transform(CenterCrop(), RoundedCorners(ResourceHelper.dp(8f)))
            
            Glide.with(binding.imageView)
                .asDrawable()
                .apply(options)
                .load(item.summary)
                .thumbnail(0.5f)
                .into(binding.imageView)
        }
    }
}
