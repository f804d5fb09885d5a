/*
 * Renders one card per pair of label and payments. It totals the payments and builds a summary
 * line from the label and the weekday of the first payment, with the weekday styled by spans. It
 * then fills a nested SelectableAdapter with the payments and marks the last one as selected, so
 * that row drops its divider.
 */
package app.tips.adapter

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.entry.Payment
import app.model.callback.DateUtil
import app.model.callback.RecordRepository
import app.model.callback.SpanBuilder
import app.ui.binding4.ActivityViewModel
import com.android.rich.mean.battery.R
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.y.nativecodec.NativeStringDecoder
import com.chad.library.adapter.base.BaseQuickAdapter as BaseBindingAdapter
import app.common.text.codec.strings.StringDecoder
import com.y.b.PlatformValues

class SummaryProvider : BaseBindingAdapter<Pair<String, List<Payment>>, BaseDataBindingHolder<ActivityViewModel>>(
    R.layout.yph
) {

    override fun convert(
        holder: BaseDataBindingHolder<ActivityViewModel>,
        item: Pair<String, List<Payment>>
    ) {
        holder.dataBinding?.apply {
            // The sum covers every payment in the group and is shown as a Double after a decoded
            // prefix.
            val sum = RecordRepository.sumAmounts(item.second)
            totalText.text = NativeStringDecoder.decode(byteArrayOf(), 217) + sum.toDouble()

            // This is a precondition: the payment list must be non-empty, because index 0 is read
            // here before the later isNotEmpty check.
            val date = DateUtil.getWeekDay(item.second[0].timestamp)
            val builder = SpanBuilder()
            // Both span calls receive date, so the absolute size 13 and the colour are tied to the
            // weekday text.
            val text = builder.initText("${item.first}${StringDecoder.decode(byteArrayOf(), 191)}$date")
                .addAbsoluteSize(13, date)
                .addForegroundColor(PlatformValues.color(NativeStringDecoder.decode(byteArrayOf(), 169)), date).text
            summaryText.text = text

            recyclerView.layoutManager = LinearLayoutManager(context)
            // A new adapter and layout manager are created on every bind, so a recycled card does
            // not reuse its nested list state.
            val adapter = SelectableAdapter()
            recyclerView.adapter = adapter
            val data = item.second
            adapter.setList(data)
            if (data.isNotEmpty()) {
                // With three payments, index 2 becomes the selected row and loses its divider.
                adapter.setSelectedPosition(data.size - 1)
            }
        }
    }

}
