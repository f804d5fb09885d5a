/*
 * Shows BaseFlowPage items in RecyclerView rows inflated from R.layout.byh, each with an icon, a
 * title, a body and an action button that bind fills from the item's iconRes and settings. Clicks
 * on the row or on its action button go to the adapter's onItemClickListener with the clicked
 * view, the holder's layoutPosition and the item at that position in adapter.items. After the
 * listener runs, FeatureFlags.INSTANCE is set enabled.
 */
package app.battery.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.splash2.setOnThrottledClick
import app.ui.base.viewmodel.BindingAdapter2
import app.dialog2.BaseFlowPage
import app.net.hostcheck.FeatureFlags
import app.ui.binding4.ItemBatteryBinding
import com.android.rich.mean.battery.R
import common.image.loader.loadImage

class BatteryListAdapter : BindingAdapter2<BaseFlowPage>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup): RecyclerView.ViewHolder {
        return ItemViewHolder(inflater.inflate(R.layout.byh, viewGroup, false))
    }

    inner class ItemViewHolder(itemView: View) : BindingViewHolder<BaseFlowPage, ItemBatteryBinding>(itemView) {

        init {
            itemView.setOnThrottledClick {
                // With no listener set, a click does nothing and the flag is left unchanged; the
                // item is looked up by layoutPosition when the click happens.
                onItemClickListener?.let { listener ->
                    listener.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as BaseFlowPage)
                    // Remember that an item was clicked
                    FeatureFlags.INSTANCE.setEnabled(true)
                }
            }
            // Same handler as the row, so either target reports the same item and sets the flag.
            binding.actionButton.setOnThrottledClick {
                onItemClickListener?.let { listener ->
                    listener.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as BaseFlowPage)
                    // Runs after onItemClick returns, so if the listener throws, the flag is not
                    // set.
                    FeatureFlags.INSTANCE.setEnabled(true)
                }
            }
        }

        override fun bind(item: BaseFlowPage) {
            binding.iconView.loadImage(item.iconRes)
            binding.actionButton.setText(item.settings.label)
            binding.titleView.setText(item.settings.title)
            binding.descriptionView.setText(item.settings.body)
        }
    }

}
