/*
 * Lists RecycledItem entries. Each row shows a selected or unselected background taken from the
 * shared SelectionManager, the days since recycling, a Glide thumbnail of originalPath, and a
 * badge for video items. A row has two throttled click paths. A tap on the whole row goes to the
 * inherited onItemClickListener, and a tap on actionLayout goes to this adapter's own listener.
 * Both find the item by layoutPosition at click time. Selection is read only inside bind, so a
 * change in selection appears only after rows are bound again.
 */
package feature.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.splash2.setOnThrottledClick
import app.selection.command.SelectionManager
import app.battery.common.FileStorage
import app.net.status.ResourceHelper
import app.recycle.model.RecycledItem
import app.ui.base.viewmodel.BindingAdapter2
import com.android.rich.mean.battery.R
import com.bumptech.glide.Glide
import com.y.nativecodec.NativeStringDecoder
import feature.list.databinding.RecordBinding

/**
 * RecordAdapter — адаптер для отображения списка удалённых файлов.
 */

class RecordAdapter : BindingAdapter2<RecycledItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.phj, parent, false)
        return RecordHolder(view)
    }

    /**
     * Separate from the inherited onItemClickListener, this receives only actionLayout taps. While
     * it is null, those taps do nothing.
     */
    var listener: OnItemClickListener<RecycledItem>? = null

    inner class RecordHolder(view: View) : BindingViewHolder<RecycledItem, RecordBinding>(view) {

        init {
            // Use extension setOnThrottledClick
            view.setOnThrottledClick { clicked ->
                onItemClickListener?.onItemClick(
                    clicked,
                    layoutPosition,
                    this@RecordAdapter.adapter.items[layoutPosition] as RecycledItem
                )
            }

            // This routes to listener rather than onItemClickListener, so callers can tell an
            // action tap from a row tap.
            binding.actionLayout.setOnThrottledClick { clicked ->
                listener?.onItemClick(
                    clicked,
                    layoutPosition,
                    this@RecordAdapter.adapter.items[layoutPosition] as RecycledItem
                )
            }
        }

        override fun bind(item: RecycledItem) {
            // A null selection value counts as empty, which gives every row the unselected
            // background. The membership check relies on RecycledItem equality.
            val selectedItems = SelectionManager.getInstance().selected.value ?: emptyList()
            if (selectedItems.contains(item)) {
                binding.selectView.setBackgroundResource(R.drawable.tj)
            } else {
                binding.selectView.setBackgroundResource(R.drawable.oq1)
            }

            // When recycledTime is null, daysText is left as it was.
            item.recycledTime?.let {
                it.toLong()
                binding.daysText.text =
                    String.format(
                        ResourceHelper.getString(R.string.glv),
                        FileStorage.daysSince(item.recycledTime)
                    )
            }

            // Load image into ImageView using Glide
            Glide.with(binding.thumbnailImage)
                .asBitmap().load(item.originalPath)
                .into(binding.thumbnailImage)
            // Both branches set visibility because holders are reused. Only items whose mimeType
            // equals KIND_VIDEO show the badge.
            if(item.mimeType== RecycledItem.KIND_VIDEO){
                binding.typeBadge.visibility=View.VISIBLE
            }else{
                binding.typeBadge.visibility=View.GONE
            }
        }
    }

    /**
     * Called with the tapped view, its layout position and the item at that position in the
     * adapter's list.
     */
    interface OnItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }

}
