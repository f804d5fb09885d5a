/*
 * Registers item classes and their view delegates on a multi-type list adapter, and builds small
 * views for a tabbed screen. Each registration ties one item class to several delegates and picks
 * one per item with a linker lambda. bindAdapters gives all its delegates one callback, which
 * passes each ViewState to dispatch and on to AdActionLauncher. The object keeps no mutable state;
 * its helpers reorder MediaItem lists, create font-scaling titles and return native ad view
 * targets.
 */
package app.ui.actions

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import app.ads.renderer.ViewTarget
import app.battery.list.BatteryAdapter
import app.battery.list.CardAdapter
import app.battery.list.ContainerAdapter
import app.battery.list.TextImageAdapter
import app.battery.list.TripleImageAdapter
import app.battery.ui.adapter2.CompactBatteryAdapter
import app.battery.ui.adapter2.BatteryAdapter as ControllerBatteryAdapter
import app.battery.ui.adapter2.CardAdapter as ControllerCardAdapter
import app.battery.ui.adapter2.RowAdapter
import app.clean.util.function.SingleConsumer
import ui.nativead.binding.ClickableNativeAdView
import ui.nativead.binding.CompactNativeAdView as PlainRender
import ui.nativead.binding.LargeNativeAdView as ShadowRender
import app.request.config.ActionItemDefaults
import app.cpu.ads.ChannelConfig
import app.feed.remote.FontScaleConfig
import app.fontscale.config.session.MediaItem
import app.fontscale.config.session.StringPair
import app.request.config.RequestConfig
import app.storage.util.DensityUtils
import app.ui.cards.BaseController
import app.ui.cards.ViewState
import app.ui.fontscale.FontScaleTextView2
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import kotlin.reflect.KClass

object AdProvider {

    @JvmField
    val DECODED_TEXT: String = NativeStringDecoder.decodeString(
        byteArrayOf(), 241
    )

    /** Same as [registerMediaTypes]. */
    fun setupAdapter(activity: FragmentActivity, adapter: MultiTypeAdapter) = registerMediaTypes(activity, adapter)

    /** Same as [bindAdapters]. */
    fun observeAds(activity: FragmentActivity, owner: LifecycleOwner, adapter: MultiTypeAdapter, s: String) =
        bindAdapters(activity, owner, adapter, s)

    /** Same as [createTitleView]. */
    fun createTabView(context: Context, title: StringPair): TextView = createTitleView(context, title)

    /**
     * Types 3 and 4 map to fixed delegates, and any other type is chosen by tag count, where null
     * tags count as zero: 3 or more tags give TripleImageAdapter, 1 or 2 give CardAdapter, and
     * none gives BannerAdapter.
     */
    fun registerMediaTypes(activity: FragmentActivity, adapter: MultiTypeAdapter) {
        adapter.register(MediaItem::class)
            .to(
                CardAdapter(), TripleImageAdapter(),
                TextImageAdapter(),
                BatteryAdapter(),
                app.battery.list.BannerAdapter()
            )
            .withKotlinClassLinker { _, item ->
                if (item.type == 3) {
                    TextImageAdapter::class
                } else if (item.type == 4) {
                    BatteryAdapter::class
                } else {
                    when {
                        (item.tags?.size ?: 0) >= 3 -> TripleImageAdapter::class
                        (item.tags?.size ?: 0) > 0 -> CardAdapter::class

                        else -> app.battery.list.BannerAdapter::class
                    }
                }
            }
    }

    /**
     * Turns the state's status into at most one AdActionLauncher call, passing on the same string
     * and the state's value; any other status does nothing.
     */
    private fun dispatch(s: String, activity: FragmentActivity, state: ViewState<RequestConfig>) {
        when (state.status) {
            ActionItemDefaults.SUCCESS -> AdActionLauncher.showCard(
                s, activity, state.value
            )

            ActionItemDefaults.REQUEST_SUCCESS -> AdActionLauncher.showFull(
                s, activity, state.value
            )

            ActionItemDefaults.FETCHED -> AdActionLauncher.showBanner(
                s, activity, state.value
            )

            else -> {}
        }
    }

    // ==================== 绑定适配器 ====================

    fun bindAdapters(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        adapter: MultiTypeAdapter,
        s: String
    ) {
        // One callback instance is shared by the container delegate and all four controller
        // delegates, so every path ends in dispatch; the !! throws if a null state is delivered.
        val callback = SingleConsumer<ViewState<RequestConfig>> { dispatch(s, activity, it!!) }
        adapter.register(ChannelConfig::class, ContainerAdapter(owner, callback))
        // Controllers whose navigator type is 4 always get the card delegate, and all others
        // rotate through three delegates by adapter position.
        adapter.register(BaseController::class)
            .to(
                ControllerBatteryAdapter(callback),
                RowAdapter(callback),
                CompactBatteryAdapter(callback),
                ControllerCardAdapter(callback)
            )
            .withKotlinClassLinker { position, item ->
                if (item.navigator.type == 4) {
                    ControllerCardAdapter::class
                } else {
                    handlerClassFor(position)
                }
            }
    }

    /**
     * Uses position modulo 3: 0 gives ControllerBatteryAdapter, 1 gives RowAdapter, 2 gives
     * CompactBatteryAdapter, and 3 starts the cycle again. A negative position leaves a negative
     * remainder, so it falls to the else branch.
     */
    fun handlerClassFor(position: Int): KClass<out ItemViewDelegate<BaseController, *>> = when (position % 3) {
        1 -> RowAdapter::class
        2 -> CompactBatteryAdapter::class
        else -> ControllerBatteryAdapter::class
    }

    /**
     * Returns a copy in which the first item whose type equals the configured default level swaps
     * places with the head. For example, types [2, 5, 7] with default 7 become [7, 5, 2]. The copy
     * keeps the original order when nothing matches or the match is already first.
     */
    fun moveDefaultFirst(source: List<MediaItem>): List<MediaItem> {
        val list = source.toMutableList()

        val defaultType = FontScaleConfig.getInstance()
            .defaultLevel

        var found: MediaItem? = null
        var index = 0

        for (i in list.indices) {
            if (list[i].type == defaultType) {
                found = list[i]
                index = i
                break
            }
        }

        if (found != null && index > 0) {
            list[index] = list[0]
            list[0] = found
        }

        return list
    }


    /**
     * Shows only the pair's first string. The 18 dip size is a base size given to the font-scale
     * manager, and the color state list lets the color follow states such as selection.
     */
    fun createTitleView(context: Context, title: StringPair): TextView {
        return FontScaleTextView2(context).apply {
            text = title.first
            setBaseTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            setTextColor(ContextCompat.getColorStateList(context, R.color.sqm))
        }
    }

    fun createDefaultRender(ch: Int): ViewTarget {
        val dpValue2 = DensityUtils.dpToPx(5f)
        val dpValue = DensityUtils.dpToPx(10f)
        return ClickableNativeAdView(null) // the plain native ad view; its margins (dpValue, dpValue2) are the list's
    }

    fun randomRenderer(cpuModel: Int): ViewTarget {
        // Picks one of three targets at random on each call: 0 gives PlainRender, 1 gives the
        // clickable view and 2 gives ShadowRender.
        return when ((0..2).random()) {
            1 -> ClickableNativeAdView(null)

            2 -> ShadowRender()

            else -> PlainRender()
        }
    }
}
