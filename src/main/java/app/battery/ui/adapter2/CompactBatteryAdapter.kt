/*
 * Like BatteryAdapter, but it inflates a different layout whose ViewDataBindingBase provides no
 * subtitle, action or icon view. Bind therefore fills only the title, the thumbnail and the anchor
 * container, and sends clicks through closeButton. Every holder attaches its item to the consumer
 * passed to the constructor.
 */
package app.battery.ui.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clean.util.function.SingleConsumer
import app.ui.cards.ViewState
import app.request.config.RequestConfig
import app.ui.binding.list.ViewDataBindingBase
import com.android.rich.mean.battery.R

/**
 * items is shared by every CompactBatteryHolder this adapter creates.
 */
class CompactBatteryAdapter(private val items: SingleConsumer<ViewState<RequestConfig>>) : BaseBatteryAdapter() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.rti, group, false)
        return CompactBatteryHolder(view)
    }

    /**
     * The holder is inner so getItems can return the enclosing adapter's items.
     */
    inner class CompactBatteryHolder(view: View) : BaseBatteryAdapter.BaseBatteryHolder<ViewDataBindingBase>(view) {
        /**
         * fontMarkView is used only in the list given to the card's view binder.
         */
        override fun getExtraView(): View? {
            return binding.fontMarkView
        }

        override fun getTitleView(): TextView? {
            return binding.titleView
        }

        override fun getRootLayout(): ViewGroup? {
            return binding.rootLayout
        }

        override fun getItems(): SingleConsumer<ViewState<RequestConfig>>? {
            return this@CompactBatteryAdapter.items
        }

        override fun getAnchorContainer(): ViewGroup? {
            return binding.container
        }

        /**
         * closeButton calls the card's clickListener when it is clicked.
         */
        override fun getClickView(): View? {
            return binding.closeButton
        }

        override fun getDetailView(): ImageView? {
            return binding.iconView
        }
    }
}
