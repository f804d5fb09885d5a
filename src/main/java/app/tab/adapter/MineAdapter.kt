package app.tab.adapter

import androidx.annotation.LayoutRes
import app.tab.model.MineItem
import com.android.rich.mean.battery.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The rows of the "mine" tab in the item layout [layoutResId] (R.layout.dn: icon, title, value,
 * arrow): each row shows its icon and title, the value at the end and the arrow when asked for.
 */
class MineAdapter(@LayoutRes layoutResId: Int) : BaseQuickAdapter<MineItem, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: MineItem) {
        holder.setImageResource(R.id.vqf, item.iconRes)
        holder.setText(R.id.iqq, item.title)
        holder.setText(R.id.y2h, item.value)
        holder.setGone(R.id.ahr, !item.showArrow)
    }

    /** Shows [items] in place of the current rows. */
    fun setItems(items: List<MineItem>) {
        setList(items)
    }

    /** Calls [listener] with the row clicked. */
    fun setItemClickListener(listener: OnItemClickListener) {
        setOnItemClickListener(listener)
    }
}
