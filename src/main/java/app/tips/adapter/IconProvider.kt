/*
 * Fills one row per Measurement. item.code is used directly as a drawable resource id, and the
 * unit and label are shown through toString.
 */
package app.tips.adapter

import com.android.rich.mean.battery.R
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.cache.entry.Measurement
import app.ui.binding4.DialogViewModel
import com.chad.library.adapter.base.BaseQuickAdapter as BaseBindingAdapter

class IconProvider : BaseBindingAdapter<Measurement, BaseDataBindingHolder<DialogViewModel>>(
    R.layout.th7
) {

    init {
        // Registers this child view so that taps on it reach the adapter's child-click listener
        // rather than only the whole-row click.
        addChildClickViewIds(R.id.gf_)
    }

    override fun convert(
        holder: BaseDataBindingHolder<DialogViewModel>,
        item: Measurement
    ) {
        holder.dataBinding?.apply {
            iconView.setImageResource(item.code)
            unitText.text = item.unit.toString()
            labelText.text = item.label.toString()
        }
    }
}
