/*
 * Shows ToggleState items as rows inflated from R.layout.aob, with icon, title, an optional
 * subtitle and a formatted size, all read from each item's mode. Taps on the clickIcon view go
 * through setOnThrottledClickListener to the holder, which forwards them to the adapter's
 * onItemClickListener with the row position and item.
 */
package app.battery.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.splash2.setOnThrottledClickListener
import app.detail.nav.ToggleState
import app.file.io.FileUtils2
import app.ui.base.viewmodel.BindingAdapter2
import app.ui.binding4.ItemViewState
import com.android.rich.mean.battery.R

class ItemAdapter: BindingAdapter2<ToggleState>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.aob, parent, false)
        return ItemViewHolder(itemView)
    }

    inner class ItemViewHolder(itemView: View): BindingViewHolder<ToggleState, ItemViewState>(itemView), View.OnClickListener {
        init {
            // Registered once per holder, so a recycled holder keeps this listener and onClick
            // must look up the item it currently shows.
            binding.clickIcon.setOnThrottledClickListener(this)
        }

        override fun onClick(v: View) {
            onItemClickListener?.let {
                val position = layoutPosition
                // The item is read from adapter.items at the current layoutPosition at click time,
                // not captured during bind.
                val data = adapter.items[position] as ToggleState
                it.onItemClick(v, position, data)
            }
        }

        override fun bind(data: ToggleState) {
            binding.bindState(data)
            binding.iconView.setImageDrawable(data.mode.icon)
            binding.titleText.text = data.mode.title
            val keyValue = data.mode.keyValue
            // A null keyValue and an empty value are treated alike, and both hide the subtitle
            // row.
            val keyValueText = keyValue?.value ?: ""
            if (keyValueText.isNotEmpty()) {
                binding.subtitle.visibility = View.VISIBLE
                binding.subtitle.text = keyValueText
            } else {
                binding.subtitle.visibility = View.GONE
            }
            binding.valueText.text = FileUtils2.formatFileSize(data.mode.value)
        }
    }

}
