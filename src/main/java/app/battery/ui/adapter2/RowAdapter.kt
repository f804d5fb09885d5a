/*
 * Supplies row-style list items: each RowHolder maps the base holder's hooks onto RowBinding
 * views, covering title, subtitle, icon, click target and extra view as well as root, container
 * and the shared data source.
 */
package app.battery.ui.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clean.util.function.SingleConsumer
import app.request.config.RequestConfig
import app.ui.cards.ViewState
import app.ui.binding.list.RowBinding
import com.android.rich.mean.battery.R

/**
 * Simple row adapter.
 */
class RowAdapter(private val dataSource: SingleConsumer<ViewState<RequestConfig>>) : BaseBatteryAdapter() {

    /**
     * Inflates row layout and creates ViewHolder.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // Inflated detached, with group only giving layout params, because RecyclerView adds the
        // view to the list itself.
        val view = inflater.inflate(R.layout.item_battery_row, group, false)
        return RowHolder(view)
    }

    inner class RowHolder(view: View) : BaseBatteryHolder<RowBinding>(view) {

        /**
         * The extra view comes from the binding's rootView property, not the rootLayout property
         * that getRootLayout returns.
         */
        override fun getExtraView(): View {
            return binding.rootView
        }

        override fun getTitleView(): TextView {
            return binding.titleText
        }

        override fun getRootLayout(): ViewGroup {
            return binding.rootLayout
        }

        override fun getItems(): SingleConsumer<ViewState<RequestConfig>> = dataSource

        override fun getAnchorContainer(): ViewGroup = binding.container

        override fun getClickView(): View = binding.clickTarget

        override fun getSubtitleView(): TextView = binding.subtitleText

        override fun getIconView(): ImageView = binding.iconImage
    }
}
