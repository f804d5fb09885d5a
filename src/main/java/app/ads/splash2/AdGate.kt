/*
 * Gates a splash step until the config load state and session pages are both non-null, or a
 * timeout elapses. load stores the callback and tries once at once. If that fails, it observes two
 * LiveData sources and starts a delayed coroutine that forces a final attempt. The first
 * successful attemptShow records a timestamp in PrefsStore.longTwo, calls the callback with true,
 * clears it and cancels the timer, so the callback fires at most once per load. A single lazily
 * created instance is shared.
 */
package app.ads.splash2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.common.config.data.manager.ConfigManager
import app.clean.util.function.SingleConsumer
import app.clean.util.function.StatusValue
import app.crash.AppLog2
import app.prefs3.PrefsStore
import app.platform.android.base.env.info.BuildInfo
import app.file.io.NetworkStatus
import app.binding.generated.AppSdk
import app.config.facade.RemoteConfig
import app.net.response.ApiResponse
import app.network.coroutine.SessionManager
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdGate private constructor() {

    private var job: Job? = null
    private var callback: SingleConsumer<in Boolean>? = null

    /**
     * Read once per load. With no network it is 0, so the forced attempt runs almost at once. With
     * network, longFour of 500 gives 7000 ms, and 1000 or more gives 3000 ms.
     */
    val timeoutMillis: Long
        get() = if (!NetworkStatus.isNetworkAvailable(BuildInfo.application())) 0L
                else if (PrefsStore.getInstance().longFour < 1000L) 7000L else 3000L

    /**
     * Fails if either readiness value is still null, logging which one.
     */
    private fun checkReady(): Boolean = when {
        ConfigManager.getInstance().loadState.value == null -> {
            AppLog2.logDebug(NativeStringDecoder.decode(byteArrayOf(), 168), NativeStringDecoder.decode(byteArrayOf(), 148)); false }
        SessionManager.getItem().pagesState == null -> {
            AppLog2.logDebug(NativeStringDecoder.decode(byteArrayOf(), 17), StringDecoder.decode(byteArrayOf(), 178)); false }
        else -> true
    }

    private fun attemptShow(placement: String, force: Boolean = false): Boolean {
        val tag = StringDecoder.decode(byteArrayOf(), 85)
        val builder = StringBuilder()
        TextBuilder.appendDecoded(byteArrayOf(), 148, builder, placement)
        AppLog2.logDebug(tag, builder.append(NativeStringDecoder.decode(byteArrayOf(), 0)).append(force).toString())
        // The timer passes force = true to skip the readiness check, so the callback still gets
        // true after the timeout.
        if (!force && !checkReady()) return false
        AppLog2.logDebug(NativeStringDecoder.decode(byteArrayOf(), 25), StringDecoder.decode(byteArrayOf(), 206))
        PrefsStore.getInstance().longTwo = System.currentTimeMillis()
        // Once the callback is cleared, later observer triggers still return true and overwrite
        // longTwo, but they invoke nothing.
        callback?.accept(true); callback = null; job?.cancel(); job = null
        return true
    }

    /**
     * Null emissions are ignored. Any non-null value only triggers a readiness check, whatever its
     * content.
     */
    private fun onStateChanged(state: StatusValue<*>?) { if (state != null) attemptShow(StringDecoder.decode(byteArrayOf(), 151)) }
    private fun onFailure(response: ApiResponse<*>?) { if (response != null) attemptShow(StringDecoder.decode(byteArrayOf(), 187)) }

    fun load(activity: FragmentActivity, callback: SingleConsumer<in Boolean>) {
        this.callback = callback
        RemoteConfig.reload()
        // If everything is already ready, no observers or timer are registered.
        if (attemptShow(StringDecoder.decode(byteArrayOf(), 251))) return

        ConfigManager.getInstance().loadState.observe(activity) { onStateChanged(it) }
        SessionManager.getItem().getPagesLiveData().observe(activity) { onFailure(it) }

        // The coroutine is tied to the activity's lifecycle, so destroying the activity before the
        // delay ends cancels the forced attempt.
        job = activity.lifecycleScope.launch {
            val timeout = timeoutMillis
            AppLog2.logDebug(NativeStringDecoder.decode(byteArrayOf(), 79), "${StringDecoder.decode(byteArrayOf(), 33)}$timeout")
            delay(timeout)
            attemptShow(NativeStringDecoder.decode(byteArrayOf(), 124), true)
        }
        // Result unused.
        NativeStringDecoder.decode(byteArrayOf(), 91)
        AppSdk.runPendingInit()
    }

    companion object {
        /**
         * Both instance and getInstanceLazy return this same object.
         */
        private val instanceLazy = lazy { AdGate() }
        val instance: AdGate get() = instanceLazy.value
        fun getInstanceLazy(): AdGate = instanceLazy.value
        private val TAG = StringDecoder.decode(byteArrayOf(), 224)
    }
}
