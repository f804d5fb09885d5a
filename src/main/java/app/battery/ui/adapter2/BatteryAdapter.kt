/*
 * Inflates one layout per holder and maps the fields of its FontScalePanelBinding onto the base
 * holder's hooks. The consumer passed to the constructor is returned by every holder's getItems,
 * so each bound item is attached to it.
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
import app.ui.binding.list.FontScalePanelBinding
import com.android.rich.mean.battery.R

/**
 * items is shared by every holder this adapter creates.
 */
class BatteryAdapter(private val items: SingleConsumer<ViewState<RequestConfig>>) : BaseBatteryAdapter() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val view = inflater.inflate(R.layout.lpd, group, false)
        return BatteryHolder(view)
    }

    /**
     * The holder is inner so getItems can reach the adapter's items.
     */
    inner class BatteryHolder(view: View) : BaseBatteryAdapter.BaseBatteryHolder<FontScalePanelBinding>(view) {

        /**
         * markView goes only into the list given to the view binder.
         */
        override fun getExtraView(): View? {
            return binding.markView
        }

        override fun getTitleView(): TextView? {
            return binding.titleText
        }

        override fun getRootLayout(): ViewGroup? {
            return binding.rootLayout
        }

        override fun getItems(): SingleConsumer<ViewState<RequestConfig>>? {
            return this@BatteryAdapter.items
        }

        override fun getAnchorContainer(): ViewGroup? {
            return binding.container
        }

        override fun getClickView(): View? {
            return binding.actionButton
        }

        /**
         * subtitleText is filled with card.actionLabel. The subtitle and icon hooks keep their
         * null defaults, so card.subtitle and imageUrl are never shown.
         */
        override fun getActionView(): TextView? {
            return binding.subtitleText
        }

        override fun getDetailView(): ImageView? {
            return binding.iconView
        }
    }
}
