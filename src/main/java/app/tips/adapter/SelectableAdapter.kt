/*
 * Lists Payment rows. Each row gets an icon looked up by id, the id as its title, and the amount
 * as a Double after a decoded prefix. selectedPosition is set from outside and decides which row
 * hides its divider. It starts as NO_POSITION, so no row matches until it is set.
 */
package app.tips.adapter

import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.android.rich.mean.battery.R
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.y.nativecodec.NativeStringDecoder
import app.cache.entry.Payment
import app.model.callback.RecordRepository
import app.ui.binding4.TipItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter as BaseBindingAdapter

class SelectableAdapter : BaseBindingAdapter<Payment, BaseDataBindingHolder<TipItemBinding>>(
    R.layout.ob5
) {

    private var selectedPosition = RecyclerView.NO_POSITION

    override fun convert(
        holder: BaseDataBindingHolder<TipItemBinding>,
        item: Payment
    ) {
        holder.dataBinding?.apply {
            // Ids missing from iconIds leave whatever icon the layout or a recycled row already
            // holds.
            RecordRepository.iconIds[item.id]?.let { iconId ->
                iconView.setImageResource(iconId)
            }
            titleText.text = item.id
            amountText.text = NativeStringDecoder.decode(byteArrayOf(), 176) + item.amount.toDouble()

            // The divider is only ever hidden here and never shown again, so a recycled holder
            // keeps it gone.
            if (holder.adapterPosition == selectedPosition) {
                divider.isGone = true
            }
        }
    }

    /**
     * This only stores the index and does not notify the adapter. Rows that are already bound keep
     * their divider until they are rebound.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
