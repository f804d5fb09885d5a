/*
 * Binds each NamePair into a row inflated from R.layout.i7x, using the pair only to set a single
 * title text.
 */
package app.battery.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.detail.nav.NamePair
import app.ui.base.viewmodel.BindingAdapter2
import app.ui.binding4.TitleViewState
import com.android.rich.mean.battery.R

class TitleAdapter: BindingAdapter2<NamePair>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TitleViewHolder {
        val itemView = inflater.inflate(R.layout.i7x, parent, false)
        return TitleViewHolder(itemView)
    }

    inner class TitleViewHolder(itemView: View): BindingViewHolder<NamePair, TitleViewState>(itemView) {
        override fun bind(data: NamePair) {
            // Only the pair's second element is displayed; the first plays no part in binding.
            binding.titleText.text = data.second
        }
    }
}
