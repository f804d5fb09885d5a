/*
 * Binds each LabeledDouble into a data-bound row. The label is shown as given, and the value text
 * is a decoded prefix joined to value2.
 */
package app.tips.adapter

import com.android.rich.mean.battery.R
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.y.nativecodec.NativeStringDecoder
import app.cache.entry.LabeledDouble
import app.ui.binding4.TitleBarBinding
import com.chad.library.adapter.base.BaseQuickAdapter as BaseBindingAdapter

class DetailProvider : BaseBindingAdapter<LabeledDouble, BaseDataBindingHolder<TitleBarBinding>>(
    R.layout.pqf
) {
    override fun convert(
        holder: BaseDataBindingHolder<TitleBarBinding>,
        item: LabeledDouble
    ) {
        holder.dataBinding?.apply {
            labelText.text = item.label
            // The prefix is decoded again on every bind, and value2 is appended using its default
            // string form.
            valueText.text = NativeStringDecoder.decode(byteArrayOf(), 187) + item.value2
        }
    }
}
