/*
 * Binds channel configurations to frame-layout rows that host ad content. On an item's first bind,
 * a request is built from the item's values and registered through the loader manager with the
 * row's container and the listener, and the result is stored on the item. Later binds reuse that
 * stored handler and point it at the current row's container, so there is one request per item
 * rather than one per bind.
 */
package app.battery.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ads.container.ViewGroupAdContainer
import app.ads.container.wrapGroup
import com.drakeet.multitype.ItemViewBinder
import app.banner.load.LoaderManager
import app.clean.util.function.SingleConsumer
import app.cpu.ads.ChannelConfig
import app.request.config.RequestConfig
import app.common.text.codec.strings.StringDecoder
import app.ui.cards.ViewState
import com.android.rich.mean.battery.R

class ContainerAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val listener: SingleConsumer<ViewState<RequestConfig>>,
) : ItemViewBinder<ChannelConfig, ContainerAdapter.ContainerHolder>() {

    class ContainerHolder(view: View) : RecyclerView.ViewHolder(view) {
        val frameView = view as FrameLayout
        val binder: ViewGroupAdContainer = wrapGroup(frameView)
    }

    override fun onBindViewHolder(
        holder: ContainerHolder,
        item: ChannelConfig,
    ) {
        // A non-null handler means this item was bound before, possibly in a different, recycled
        // holder.
        val oldRequest = item.handler
        if (oldRequest == null) {
            val newRequest = RequestConfig(
                item.getKeyValue,
                lifecycleOwner,
                item.getPrimaryValue
            ).apply {
                // Set before the request is handed to buildRequest.
                this.interceptor = item.secondaryValue
            }
            item.handler =
                (LoaderManager.instance)
                    .buildRequest(
                        newRequest,
                        holder.binder,
                        listener,
                    )
        } else {
            oldRequest.isReady(holder.binder)
        }

    }
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup,
    ): ContainerHolder {
        val frameLayout = FrameLayout(group.context)
        frameLayout.id = (R.id.kut)
        // Width matches the parent and height wraps the ad content.
        frameLayout.layoutParams =
            FrameLayout.LayoutParams(-1, -2)
        return ContainerHolder(frameLayout)
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 64)
    }
}
