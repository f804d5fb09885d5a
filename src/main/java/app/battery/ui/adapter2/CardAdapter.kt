/*
 * Supplies card-style list items: the adapter inflates the card layout for each holder, and each
 * CardHolder answers base-holder hooks with views from its BorderBinding and with the adapter's
 * dataSource, which all holders share because CardHolder is an inner class.
 */
package app.battery.ui.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clean.util.function.SingleConsumer
import app.request.config.RequestConfig
import app.ui.binding.list.BorderBinding
import app.ui.cards.ViewState
import com.android.rich.mean.battery.R

/**
 * dataSource is read only through CardHolder.getItems.
 */
class CardAdapter(private val dataSource: SingleConsumer<ViewState<RequestConfig>>) :
    BaseBatteryAdapter() {

    /**
     * Creates ViewHolder instance for card layout.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false so RecyclerView attaches the view itself, while group still
        // supplies the layout params.
        val view = inflater.inflate(R.layout.item_battery_card, group, false)
        return CardHolder(view)
    }

    /**
     * ViewHolder for card-style layout.
     */
    inner class CardHolder(view: View) : BaseBatteryHolder<BorderBinding>(view) {

        /**
         * Returns root container view.
         */
        override fun getRootLayout(): ViewGroup = binding.rootLayout

        /**
         * Returns data source.
         */
        override fun getItems(): SingleConsumer<ViewState<RequestConfig>> = dataSource

        /**
         * Returns image container view.
         */
        override fun getAnchorContainer(): ViewGroup = binding.container
    }
}
