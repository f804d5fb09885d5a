/*
 * Shows each TypedValue2 as a row built from layout c3. The holder fills an icon and three text
 * fields from the item's data and its settings. Taps on the row are passed back through
 * onItemClickListener along with the row's position and item.
 */
package app.battery.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.splash2.setOnThrottledClick
import app.ui.binding4.ItemBinding3
import app.model.typed.TypedValue2
import app.ui.base.viewmodel.BindingAdapter2
import com.android.rich.mean.battery.R
import media.image.EventLogger

class BatteryAdapter : BindingAdapter2<TypedValue2>() {
    var enabled = true
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing attachToRoot as false lets parent supply layout params without attaching the
        // row; RecyclerView adds the view itself.
        val v = inflater.inflate(R.layout.c3, parent, false)
        return ItemViewHolder(v)
    }

    inner class ItemViewHolder(view: View) : BindingViewHolder<TypedValue2, ItemBinding3>(view) {
        init {
            view.setOnThrottledClick {
                // The position is read when the click happens, not when the row is bound, so it
                // matches the row as it is currently laid out; it is also used as an index into
                // adapter.items, so the two must agree.
                val pos = layoutPosition
                onItemClickListener?.onItemClick(it, pos, this@BatteryAdapter.adapter.items[pos] as TypedValue2)
            }
            // The title gets the same handler as the whole row, so a tap on either one reports the
            // same position and item.
            binding.title.setOnThrottledClick {
                val pos = layoutPosition
                onItemClickListener?.onItemClick(it, pos, this@BatteryAdapter.adapter.items[pos] as TypedValue2)
            }
        }

        override fun bind(item: TypedValue2) {
            val data = item.data
            EventLogger.ImageLoader.load(binding.icon, data.iconRes)
            binding.title.text = data.settings.title
            binding.subtitle.text = data.settings.subtitle
            binding.value.text = data.settings.value
        }
    }
}
