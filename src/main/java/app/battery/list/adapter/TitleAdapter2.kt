/*
 * Renders NamePair items as plain title rows inflated from R.layout.r9e, showing only the pair's
 * second value in titleView.
 */
package app.battery.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.viewmodel.BindingAdapter2
import app.detail.nav.NamePair
import app.ui.binding4.TitleItemBinding
import com.android.rich.mean.battery.R

class TitleAdapter2 : BindingAdapter2<NamePair>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup): TitleViewHolder {
        return TitleViewHolder(inflater.inflate(R.layout.r9e, viewGroup, false))
    }

    inner class TitleViewHolder(itemView: View) : BindingViewHolder<NamePair, TitleItemBinding>(itemView) {

        override fun bind(item: NamePair) {
            // The pair's first value is never read here, so only the second one decides what the
            // row shows.
            binding.titleView.setText(item.second)
        }
    }
}
