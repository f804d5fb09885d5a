/*
 * Binds TemplateSpec items to card rows in a multitype RecyclerView list, loading each item's view
 * on its first bind through LoaderManager and reusing it afterwards. Each holder wraps its
 * FrameLayout once, and both the loader and later binds use that wrapped state. Clicks reported by
 * the loaded view reach the constructor callback as the view state's status.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ads.nativead.holder.NativeAdView as DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import app.ads.container.wrapGroup
import app.banner.load.LoaderManager
import app.clean.util.function.SingleConsumer
import app.request.config.ActionItemDefaults
import app.request.config.RequestConfig
import app.ui.cards.ViewState
import app.ui.template.TemplateSpec
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

class CardAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val callback: SingleConsumer<ActionItemDefaults>
) : ItemViewBinder<TemplateSpec, CardAdapter.CardViewHolder>() {

    class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container = itemView.findViewById<FrameLayout>(R.id.txx)
        val state = container.wrapGroup()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CardViewHolder {
        val view = inflater.inflate(R.layout.tdr, parent, false)
        return CardViewHolder(view)
    }

    /**
     * The result of load is stored on the item, so a later bind of the same item skips loading and
     * only calls isReady with the new holder's state; without a style, a default render is made
     * per load.
     */
    override fun onBindViewHolder(holder: CardViewHolder, item: TemplateSpec) {
        val v = item.view
        if (v == null) {
            item.view = LoaderManager.getInstance().load(item.name, holder.state, lifecycleOwner, item.style ?: DefaultNativeRender()) { view -> notifyClick(view) }
        } else {
            v.isReady(holder.state)
        }
    }

    private  fun notifyClick(viewState: ViewState<RequestConfig>) {
        callback.accept(viewState.status)
    }

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 10)
    }
}
