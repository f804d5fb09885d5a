/*
 * Singleton gate that answers a splash callback when the session info live data emits or a timeout
 * passes, whichever comes first. finishOnce logs the reason, stores the current time in the prefs
 * store, hands true to the callback and cancels the timeout job.
 */
package app.ads.splash2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.crash.AppLog2
import app.prefs3.PrefsStore
import app.clean.util.function.SingleConsumer
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import app.network.coroutine.SessionManager
import app.platform.sdk.core.feature.check.FeatureChecker
import app.platform.sdk.core.info.build.BuildInfo
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.Lazy

class SplashAdGate private constructor() {
    /**
     * Cleared by finishOnce, so the callback given to start gets at most one answer; the answer is
     * true even on timeout.
     */
    private var callback: SingleConsumer<Boolean>? = null
    private var timeoutJob: Job? = null

    fun start(activity: FragmentActivity, callback: SingleConsumer<Boolean>) {
        this.callback = callback
        // Observation follows the activity's lifecycle; a value the live data already holds is
        // delivered once the activity is active, which can end the gate without waiting.
        SessionManager.getInstance().getInfoLiveData().observe(activity) {
            finishOnce(NativeStringDecoder.decodeString(byteArrayOf(), 133))
        }
        // Finishes by itself once the timeout has elapsed
        timeoutJob = activity.lifecycleScope.launch {
            // Runs in the activity's lifecycle scope, so the timeout is cancelled if the activity
            // is destroyed first.
            val timeout = getTimeoutMillis()
            AppLog2.logDebug(StringDecoder.decode(byteArrayOf(), 181), NativeStringDecoder.decodeString(byteArrayOf(), 39) + timeout)
            delay(timeout)
            finishOnce(StringDecoder.decode(byteArrayOf(), 118), true)
        }
    }

    fun getTimeoutMillis(): Long {
        // When the feature is unavailable the timeout is 0, and delay returns at once, so the gate
        // finishes as soon as the launched coroutine runs.
        return if (FeatureChecker.isAvailable(BuildInfo.getValue())) 5000L else 0L
    }

    private fun finishOnce(reason: String, timeout: Boolean = false): Boolean {
        val tag = StringDecoder.decode(byteArrayOf(), 61)
        val message = StringBuilder()
        TextBuilder.appendDecoded(byteArrayOf(), 103, message, reason)
        AppLog2.logDebug(tag, message.append(NativeStringDecoder.decodeString(byteArrayOf(), 62)).append(timeout).toString())
        PrefsStore.getInstance().longTwo = System.currentTimeMillis()
        val consumer = callback
        if (consumer != null) {
            consumer.accept(true)
        }
        callback = null
        timeoutJob?.cancel()
        timeoutJob = null
        return true
    }

    companion object {
        private val TAG: String = StringDecoder.decode(byteArrayOf(), 68)
        /**
         * lazy is synchronized by default, so instance and getInstanceLazy return the same single
         * object.
         */
        private val instanceLazy: Lazy<SplashAdGate> = lazy { SplashAdGate() }

        val instance: SplashAdGate
            get() = instanceLazy.value

        fun getInstanceLazy(): SplashAdGate = instanceLazy.value
    }
}
