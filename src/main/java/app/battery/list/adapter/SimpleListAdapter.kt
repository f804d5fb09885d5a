/*
 * Inflates R.layout.wgl rows and passes each ItemKey to ItemPresenter.present, then records the
 * holder's adapter position in the item.
 */
package app.battery.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.detail.nav.ItemKey
import app.ui.base.viewmodel.BindingAdapter2
import app.ui.binding4.ItemPresenter
import com.android.rich.mean.battery.R

class SimpleListAdapter : BindingAdapter2<ItemKey>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SimpleViewHolder {
        val view = inflater.inflate(R.layout.wgl, parent, false)
        return SimpleViewHolder(view)
    }

    inner class SimpleViewHolder(view: View) : BindingViewHolder<ItemKey, ItemPresenter>(view) {
        override fun bind(item: ItemKey) {
            binding.present(item)
            // major is overwritten on every bind, so it follows the row's latest position.
            item.major = adapterPosition
        }
    }

}
