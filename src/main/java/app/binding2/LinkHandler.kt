/*
 * Routes the ImageRequestManager operations to app-wide singletons: the ConfigManager catalog
 * resolves an id to an ad spec, AdCache creates and counts entries, and the SDK and remote-config
 * managers handle lifecycle calls. load, buildRequest, getIndex and cancel share one lookup order:
 * fetch the catalog, then call findSpec(id, 0), stopping at the first null. load reports failures
 * as message-only StatusValue results. buildRequest and cancel instead send a ViewState built from
 * the config, ActionItemDefaults.DEFAULT and a status text to the caller's consumer. isLoaded
 * reuses cancel, passing LinkLogger as the consumer.
 */
package app.binding2

import android.content.Context
import android.text.TextUtils
import ads.mediation.logging.SharedPrefs
import app.ad.cache.AdCache
import app.ad.cache.NativeModelRenderTask
import ad.feed.view.AdManager2 as AdManager
import ad.feed.view.RemoteConfigManager
import app.ads.sdk.wrapper.AdSdkManager
import app.banner.load.ImageRequestManager
import app.banner.load.TaskQueue
import app.banner.load.config.ConfigManager
import app.clean.util.function.SingleConsumer as Consumer2
import app.clean.util.function.StatusValue
import app.core.text.codec.TextDecoder
import app.common.text.codec.strings.StringDecoder
import app.lifecycle.bridge.LifecycleBridge
import app.log.log
import app.log.logLine
import app.request.config.ActionItemDefaults
import app.request.config.RequestConfig
import app.settings3.SessionConfig
import app.storage.util.AppHolder
import app.ui.cards.CardContent
import app.ui.cards.ViewState
import com.y.nativecodec.NativeStringDecoder
import request.lifecycle.RequestHost
import request.lifecycle.RequestTarget

class LinkHandler : ImageRequestManager {

    /**
     * When TaskQueue says the id ends with its marker, the id is wrapped in a RequestConfig and
     * cancelled. Any failure ViewState from cancel only reaches LinkLogger. The method returns
     * true whatever cancel returned. Otherwise the id is logged and the result is false.
     */
    override fun isLoaded(taskId: String): Boolean {
        return if (TaskQueue.getInstance().endsWithMarker(taskId)) {
            val pendingTaskId = RequestConfig(taskId)
            cancel(pendingTaskId, LinkLogger)
            true
        } else {
            val tag = NativeStringDecoder.decode(byteArrayOf(), 81)
            val builder = StringBuilder()
            TextDecoder.appendDecoded(byteArrayOf(), 81, builder, taskId)
            SessionConfig.log(
                tag,
                TextDecoder.buildDecoded(byteArrayOf(), 224, builder)
            )
            false
        }
    }

    override fun remove(adId: String) {
        AdManager.getManager().dismissAd(adId)
    }

    /**
     * Three failures each yield a message-only StatusValue: no catalog, no spec for adUnitId, or
     * AdCache returning no entry. Only when all three succeed does the caller get a payload.
     */
    override fun load(context: Context, adUnitId: String): StatusValue<CardContent> {
        // Get the ad spec from the catalog
        val catalog = ConfigManager.getInstance().catalog
        val result: StatusValue<CardContent>? = if (catalog == null) {
            StatusValue.factory.of(message = StringDecoder.decodeString(byteArrayOf(), 255))
        } else {
            val adSpec = catalog.findSpec(
                adUnitId,
                0
            )
            if (adSpec == null) {
                val builder = StringBuilder()
                TextDecoder.appendDecoded(byteArrayOf(), 129, builder, adUnitId)
                StatusValue.factory.of(
                    message = builder.append(StringDecoder.decodeString(byteArrayOf(), 39)).toString()
                )
            } else {
                val entry = AdCache.getInstance().createEntry(adSpec)
                if (entry == null) {
                    StatusValue.factory.of(message = StringDecoder.decodeString(byteArrayOf(), 44))
                } else {
                    // The bridge is bound to the entry before it is wrapped, so the returned
                    // payload is already attached to the cache entry.
                    val bridge = LifecycleBridge(context)
                    bridge.bind(entry)
                    StatusValue.factory.ofPayload(bridge)
                }
            }
        }
        return result ?: StatusValue.factory.of(message = NativeStringDecoder.decode(byteArrayOf(), 31))
    }

    override fun clear() {
        AdSdkManager.getSharedInstance().clearCache()
    }

    /**
     * Reads a stored value whose default is empty. XML entries are reloaded on every call. Device
     * info is reported only when TextUtils.isEmpty finds no stored value.
     */
    override fun pause() {
        val mUuid = SharedPrefs.getString(
            StringDecoder.decodeString(byteArrayOf(), 213),
            NativeStringDecoder.decode(byteArrayOf(), 217),
            ""
        )
        RemoteConfigManager.getDefault().loadXmlEntries(AppHolder.application)
        if (TextUtils.isEmpty(mUuid)) {
            RemoteConfigManager.getDefault()
                .reportDeviceInfo(AppHolder.application)
        }
    }

    /**
     * Returns a PageLoader only when it reports ready for the given host. Each of the three
     * failure paths (no catalog, no spec, not ready) logs, passes exactly one ViewState to binder
     * and returns null. Callers must therefore handle the null result and the callback together.
     */
    override fun buildRequest(
        config: RequestConfig,
        binding: RequestHost,
        binder: Consumer2<ViewState<RequestConfig>>
    ): RequestTarget? {

        val catalog = ConfigManager.getInstance().catalog
        if (catalog == null) {
            SessionConfig.log(
                StringDecoder.decodeString(byteArrayOf(), 210),
                NativeStringDecoder.decode(byteArrayOf(), 222)
            )
            val notice = ActionItemDefaults.DEFAULT
            val status = NativeStringDecoder.decode(byteArrayOf(), 128)
            binder.accept(ViewState(config, notice, status))
            return null
        }
        // The config's url serves as the ad unit id for the catalog lookup here and in cancel.
        val adUnitId: String = config.url
        val adSpec = catalog.findSpec(adUnitId, 0)
        if (adSpec == null) {
            val tag = NativeStringDecoder.decode(byteArrayOf(), 156)
            val builder = StringBuilder()
                .append(NativeStringDecoder.decode(byteArrayOf(), 148)).append(adUnitId)
            SessionConfig.log(
                tag,
                TextDecoder.finishDecoded(byteArrayOf(), 51, builder)
            )
            val notice: ActionItemDefaults =
                ActionItemDefaults.DEFAULT
            val statusBuilder = StringBuilder()
                .append(StringDecoder.decodeString(byteArrayOf(), 49)).append(adUnitId)
            val status: String = TextDecoder.buildDecoded(byteArrayOf(), 89, statusBuilder)
            binder.accept(ViewState(config, notice, status))
            return null
        }
        // The loader keeps binder, so on the success path any later status is delivered through
        // the same consumer.
        val targetRequest = PageLoader(config, adSpec, binder)
        if (targetRequest.isReady(binding)) {
            return targetRequest
        }

        // At this point the spec exists but the loader refused the host, so the status names the
        // unit id for this specific case.
        val tag = StringDecoder.decodeString(byteArrayOf(), 37)
        val builder = StringBuilder()
            .append(NativeStringDecoder.decode(byteArrayOf(), 75)).append(adUnitId)
        SessionConfig.log(
            tag,
            TextDecoder.finishDecoded(byteArrayOf(), 63, builder)
        )
        val notice = ActionItemDefaults.DEFAULT
        val statusBuilder = StringBuilder()
            .append(NativeStringDecoder.decode(byteArrayOf(), 106))
            .append(adUnitId)
        val status = TextDecoder.buildDecoded(byteArrayOf(), 31, statusBuilder)
        binder.accept(ViewState(config, notice, status))
        return null
    }

    /**
     * Returns how many cached items AdCache has for the resolved spec. A missing catalog or spec
     * also returns 0, so callers cannot tell those cases apart from an empty cache.
     */
    override fun getIndex(modelId: String): Int {
        val catalog = ConfigManager.getInstance().catalog
        if (catalog == null) {
            SessionConfig.log(
                StringDecoder.decodeString(byteArrayOf(), 10),
                StringDecoder.decodeString(byteArrayOf(), 59)
            )

            return 0
        }
        val adUnitId: String = modelId
        val adSpec = catalog.findSpec(adUnitId, 0)
        if (adSpec == null) {
            SessionConfig.log(
                NativeStringDecoder.decode(byteArrayOf(), 93),
                NativeStringDecoder.decode(byteArrayOf(), 21)
            )

            return 0
        }
        return AdCache.getInstance().countAvailable(adSpec)
    }

    /**
     * Returns true only after a spec is found and a NativeModelRenderTask has been started. That
     * task receives notify for its own reporting. On either lookup failure, notify gets one
     * ViewState and the result is false.
     */
    override fun cancel(config: RequestConfig, notify: Consumer2<ViewState<RequestConfig>>): Boolean {

        val catalog = ConfigManager.getInstance().catalog
        if (catalog == null) {
            SessionConfig.log(
                StringDecoder.decodeString(byteArrayOf(), 214),
                NativeStringDecoder.decode(byteArrayOf(), 114)
            )
            val notice = ActionItemDefaults.DEFAULT
            val status = NativeStringDecoder.decode(byteArrayOf(), 75)
            notify.accept(ViewState(config, notice, status))
            return false
        }
        val adUnitId: String = config.url
        val adSpec = catalog.findSpec(adUnitId, 0)
        if (adSpec == null) {
            val tag = NativeStringDecoder.decode(byteArrayOf(), 218)
            val builder = StringBuilder()
            TextDecoder.appendDecoded(byteArrayOf(), 60, builder, adUnitId)
            SessionConfig.log(
                tag,
                TextDecoder.finishDecoded(byteArrayOf(), 37, builder)
            )
            val notice = ActionItemDefaults.DEFAULT
            val statusBuilder = StringBuilder()
            TextDecoder.appendDecodedValue(byteArrayOf(), 161, statusBuilder, adUnitId)
            val status = TextDecoder.finishDecoded(byteArrayOf(), 251, statusBuilder)
            notify.accept(ViewState(config, notice, status))
            return false
        }
        // No reference to the task is kept, so once refresh is called this class has no further
        // control over it.
        val refresh: NativeModelRenderTask = NativeModelRenderTask(config, adSpec, notify)
        refresh.refresh()
        return true
    }

    /**
     * Lifecycle callbacks forward directly: resume runs remote-config selection, while destroy and
     * onLowMemory go to the shared AdSdkManager.
     */
    override fun resume() {
        RemoteConfigManager.getDefault().selectAndRun()
    }

    override fun destroy() {
        AdSdkManager.getSharedInstance().onDestroy()
    }

    override fun onLowMemory() {
        AdSdkManager.getSharedInstance().onLowMemory()
    }

    /**
     * Stateless singleton consumer used only by isLoaded. It logs a decoded prefix followed by the
     * ViewState's toString.
     */
    private object LinkLogger : Consumer2<ViewState<RequestConfig>> {
        override fun accept(viewState: ViewState<RequestConfig>) {
            SessionConfig.logLine(
                StringDecoder.decodeString(byteArrayOf(), 202),
                StringDecoder.decodeString(byteArrayOf(), 129) + viewState
            )
        }
    }

    /**
     * JvmField exposes LOG_TAG to Java as a static field. It is decoded once, when the companion
     * is initialized.
     */
    companion object {
        @JvmField
        val LOG_TAG = StringDecoder.decodeString(byteArrayOf(), 126)
    }
}
