/*
 * Shows ads through a shared LoaderManager. Each show call first asks whether the mapped placement
 * key is cached. If it is, the ad is loaded from the cache right away. If not, fetchAd queries the
 * loader, and the same load path runs once the callback reports onShown. showAd renders through a
 * style-chosen view and reports through AdEventConsumer, while showAdWithOptions passes no
 * renderer and reports through AdEventConsumer2.
 */
package app.ads

import ads.nativead.holder.NativeAdView as DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import app.ads.listener.ActivityHolder
import app.ads.listener.AdListener
import app.ads.listener.AdService
import app.ads.listener.ShowOptions
import app.ads.listener.SimpleAdCallback
import app.banner.load.LoaderManager
import app.common.text.codec.strings.StringDecoder
import app.databinding.battery.DebugLog
import app.ui.popup.view.PopupView
import com.didi.drouter.annotation.Service
import com.y.nativecodec.StringDecryptor

/**
 * 平台广告服务实现。
 *
 * 广告位已有缓存时直接展示，否则先请求广告，成功后再展示。
 */
@Service(cache = 2, function = [AdService::class])
class NativeAdService : AdService {

    /**
     * LoaderManager.instance is looked up on the first cache access, not when the service is
     * constructed.
     */
    private val cacheLazy = lazy { LoaderManager.instance }
    val cache get() = cacheLazy.value

    /**
     * These four overrides return empty strings without consulting the loader.
     */
    override fun getAgreementUrl(): String = ""

    override fun getVideoType(): String = ""

    override fun getPlacementId(): String = ""

    override fun preload(): String = ""

    override fun showAd(
        placement: String,
        adUnitId: String,
        holder: ActivityHolder,
        style: Int,
        listener: AdListener,
    ) {
        if (isCached(adUnitId)) {
            loadFromCache(placement, adUnitId, holder, style, listener)
            return
        }

        // Errors from the fetch go straight to the caller's listener, and onComplete is left
        // empty, so only onShown goes on to show the ad.
        fetchAd(placement, adUnitId, object : SimpleAdCallback {
            override fun onShown() {
                loadFromCache(placement, adUnitId, holder, style, listener)
            }

            override fun onComplete() {
            }

            override fun onError(code: Int, message: String) {
                listener.onAdFailed(code, message)
            }
        })
    }

    /**
     * Keys are mapped the same way as in the load paths, so a true result refers to the key that
     * load will later use.
     */
    fun isCached(adUnitId: String): Boolean = cache.hasCached(AdHelper.mapPlacement(adUnitId))

    override fun showAdWithOptions(
        placement: String,
        adUnitId: String,
        holder: ActivityHolder,
        options: ShowOptions,
        listener: AdListener,
    ) {
        if (isCached(adUnitId)) {
            loadCachedAd(placement, adUnitId, holder, listener)
            return
        }

        fetchAd(placement, adUnitId, object : SimpleAdCallback {
            override fun onShown() {
                loadCachedAd(placement, adUnitId, holder, listener)
            }

            override fun onComplete() {
            }

            override fun onError(code: Int, message: String) {
                listener.onAdFailed(code, message)
            }
        })
    }

    fun loadFromCache(
        placement: String,
        adUnitId: String,
        holder: ActivityHolder?,
        style: Int,
        listener: AdListener,
    ) {
        // Both values derive from the holder; without a LifecycleOwner activity or a usable
        // container, the loader cannot be called.
        val lifecycleOwner = (holder?.getActivity() as? LifecycleOwner)
        val source = AdHelper.toAdSource(holder)

        // The failure is reported through the listener with code 404 instead of being thrown, so
        // callers always learn of it through a callback.
        if (lifecycleOwner == null || source == null) {
            DebugLog.log(StringDecryptor.decodeString(byteArrayOf(), 177))
            listener.onAdFailed(404, StringDecryptor.decodeString(byteArrayOf(), 81))
            return
        }

        val placementKey = AdHelper.mapPlacement(adUnitId)
        // Style 0 selects PopupView; 1 and every other value, for example 2 or -1, fall back to
        // DefaultNativeRender.
        val renderStrategy = when (style) {
            1 -> DefaultNativeRender()
            0 -> PopupView()
            else -> DefaultNativeRender()
        }

        cache.load(placementKey, source, lifecycleOwner, renderStrategy, consumer = AdEventConsumer(placementKey, listener))
    }

    fun loadCachedAd(
        placement: String,
        adUnitId: String,
        holder: ActivityHolder?,
        listener: AdListener,
    ) {
        val lifecycleOwner = holder?.getActivity() as? LifecycleOwner
        val source = AdHelper.toAdSource(holder)

        if (lifecycleOwner == null || source == null) {
            DebugLog.log(StringDecoder.decodeString(byteArrayOf(), 191))
            listener.onAdFailed(404, StringDecryptor.decodeString(byteArrayOf(), 239))
            return
        }

        val placementKey = AdHelper.mapPlacement(adUnitId)
        // Unlike loadFromCache, this call passes no render strategy and uses AdEventConsumer2,
        // which logs each state before forwarding it.
        cache.load(placementKey, source, lifecycleOwner, consumer = AdEventConsumer2(placementKey, listener))
    }

    fun fetchAd(placement: String, adUnitId: String, callback: SimpleAdCallback) {
        val placementKey = AdHelper.mapPlacement(adUnitId)
        // The result comes back only through StateConsumer, which is built with the same mapped
        // key and the caller's callback.
        cache.queryCache(placementKey, StateConsumer(placementKey, callback))
    }
}
