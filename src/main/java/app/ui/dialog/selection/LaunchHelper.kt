package app.ui.dialog.selection

import android.content.Context
import app.ui.base2.AppContextHolder
import app.banner.load.LoaderManager
import app.clean.util.function.SingleConsumer
import app.lifecycle.ActivityHost
import app.request.config.ActionItemDefaults
import app.request.config.RequestConfig
import app.ui.cards.ViewState
import com.ads.baidu.AdActivity
import com.y.nativecodec.NativeStringDecoder

/**
 * Entry point for launching ad requests.
 *
 * @see AdActivity.startActivity for the transport layer
 */
object LaunchHelper {

    /** This helper, for callers that reach it as an instance. */
    val instance: LaunchHelper
        @JvmName("instanceValue") get() = this

    @JvmStatic
    fun getInstance(): LaunchHelper = this

    /** Same as [prefetch] without a callback. */
    fun preload(adName: String) = prefetch(adName)

    /** Launches [adName] from the application context, without the cached-config check. */
    fun launchDefault(adName: String): Boolean =
        launchByName(AppContextHolder.getContext(), adName)

    /** Launches [adName] without waiting for its config; the ad's status goes to [callback]. */
    fun launchByNameAsync(
        context: Context,
        adName: String,
        callback: SingleConsumer<ActionItemDefaults>? = null
    ): Boolean = launchByNameWithResult(context, adName, skipCheck = true, callback = callback)

    /** Preloads the config for the given name; with a callback, the cache query result goes to it. */
    fun prefetch(adName: String, callback: SingleConsumer<ViewState<RequestConfig>>? = null) {
        if (callback != null) LoaderManager.instance.queryCache(adName, callback)
        else LoaderManager.instance.isCachedOrLoad(adName)
    }

    /** Check if config for adName is already loaded. */
    fun isCached(adName: String): Boolean =
        LoaderManager.instance.hasCached(adName)

    /** Launch with adName only. Blocked when [skipCheck] is false and the config is not cached. */
    fun launchByName(
        context: Context,
        adName: String,
        skipCheck: Boolean = true,
        callback: SingleConsumer<ViewState<RequestConfig>>? = null
    ): Boolean {
        val request = AdActivity.AdRequest(
            key = adName
        )
        return launch(context, request, skipCheck, callback)
    }

    /** Launch with adName only and report the ad's status. */
    fun launchByNameWithResult(
        context: Context,
        adName: String,
        skipCheck: Boolean = true,
        callback: SingleConsumer<ActionItemDefaults>? = null
    ): Boolean {
        val request = AdActivity.AdRequest(
            key = adName
        )
        return launchRequest(context, request, skipCheck, callback)
    }

    /** Launch with a pre-built AdRequest and report the ad's status. */
    fun launchRequest(
        context: Context,
        request: AdActivity.AdRequest,
        skipCheck: Boolean = true,
        callback: SingleConsumer<ActionItemDefaults>? = null
    ): Boolean = launch(context, request, skipCheck) { result ->
                if (callback != null) {
                    deliverResult(callback, result)
                }
            }

    /**
     * Core launch implementation; all other launch methods funnel through it.
     *
     * @param context     caller context
     * @param request     full AdRequest
     * @param skipCheck   true = skip the cached-config check, launch immediately
     * @param callback    result callback.
     */
    fun launch(
        context: Context,
        request: AdActivity.AdRequest,
        skipCheck: Boolean = true,
        callback: SingleConsumer<ViewState<RequestConfig>>? = null
    ): Boolean {
        if (!skipCheck && !LoaderManager.instance.hasCached(request.key)) {
            callback?.accept(ViewState(
                RequestConfig(request.key),
                status = ActionItemDefaults.BLOCKED,
                message = NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    18
                )
            ))
            return false
        }

        val safeCallback = ResultListener(context, callback)
        AdActivity.startActivity(context, request, safeCallback)
        return true
    }

    /**
     * Launch by adName without the cached-config check.
     *
     * @param callback see [launch]
     */
    fun launchNamed(
        context: Context,
        adName: String,
        callback: SingleConsumer<ViewState<RequestConfig>>? = null
    ): Boolean = launchByName(context, adName, skipCheck = true, callback = callback)

    /**
     * Launch by adName without the cached-config check and report the ad's status.
     *
     * @param callback see [launchRequest]
     */
    fun launchNamedWithResult(
        context: Context,
        adName: String,
        callback: SingleConsumer<ActionItemDefaults>? = null
    ): Boolean = launchByNameWithResult(context, adName, skipCheck = true, callback = callback)

    /**
     * Listener owning SHOWN transition reaction.
     *
     * Contract:
     *   - Forwards every event to delegate.
     *   - On SHOWN: makes an [ActivityHost] context non-cancelable.
     */
    class ResultListener(
        private val context: Context,
        private val delegate: SingleConsumer<ViewState<RequestConfig>>?
    ) : SingleConsumer<ViewState<RequestConfig>> {
        override fun accept(result: ViewState<RequestConfig>) {
            delegate?.accept(result)

            when (result.status) {
                ActionItemDefaults.SHOWN -> {
                    if (context is ActivityHost) {
                        context.setCancelable(false)
                    }
                }
                else -> { /* other events forwarded only */ }
            }
        }
    }

    /** Forwards only the status of [result] to [callback]. */
    private fun deliverResult(callback: SingleConsumer<ActionItemDefaults>?, result: ViewState<RequestConfig>) {
        callback?.accept(result.status)
    }
}
