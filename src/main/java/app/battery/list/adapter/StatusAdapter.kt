/*
 * Lists SelectableItem entries as rows built from layout c5v, each showing the item's title and
 * one of two icons depending on whether it is selected.
 */
package app.battery.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.battery.databinding.ItemBinding
import app.battery.charge.ui.ChargeFragment.SelectableItem
import app.ui.base.viewmodel.BindingAdapter2
import com.android.rich.mean.battery.R

class StatusAdapter : BindingAdapter2<SelectableItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing attachToRoot as false lets parent supply layout params while RecyclerView
        // attaches the row.
        val v = inflater.inflate(R.layout.c5v, parent, false)
        return StatusViewHolder(v)
    }

    inner class StatusViewHolder(view: View) : BindingViewHolder<SelectableItem, ItemBinding>(view) {

        override fun bind(item: SelectableItem) {
            binding.title.text = item.title
            // Both branches set an image, so a recycled holder never keeps the icon from an item
            // it was bound to earlier.
            if(item.selected) {
                binding.icon.setImageResource(R.drawable.ng)
            } else {
                binding.icon.setImageResource(R.drawable.r3l)
            }

        }
    }
}
