/*
 * Records the referrer of a started Activity in AppPrefs and reacts when the resolved host differs
 * from a stored value. trackReferrer stores the raw referrer text and takes the host from the
 * referrer, or from FeatureFlags.resolveHost when that host is empty. It saves a non-empty host
 * and, on a difference, logs it and calls reportAsync. reportAsync launches a coroutine in
 * SessionTracker's scope that collects the session logger flow, logging flow errors instead of
 * throwing them.
 */
package app.cache.config

import android.app.Activity
import android.os.Bundle
import app.crash.AppLog2
import app.device.model.SessionTracker
import app.preferences.AppPrefs
import app.common.text.codec.strings.StringDecoder
import com.ekn.features.FeatureFlags
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Захват referrer запущенной Activity и сохранение его в [AppPrefs].
 */
object ReferrerTracker {

    /**
     * Читает `referrer` Activity и пишет его в prefs. Если host пустой, берётся
     * из [FeatureFlags.resolveHost]. Если host поменялся относительно
     * сохранённого значения — логирует это и запускает фоновую задачу.
     */
    fun trackReferrer(activity: Activity?, savedInstanceState: Bundle?) {
        if (activity == null) return
        // runCatching captures any exception in this block and its result is ignored, so failures
        // never reach the caller.
        runCatching {
            val uri = activity.referrer
            // With a null referrer, the nullable toString stores the text "null".
            AppPrefs.instance.putStringC(uri.toString())

            val previous = AppPrefs.instance.getStringA()
            var resolved = uri?.host
            if (resolved.isNullOrEmpty()) {
                resolved = FeatureFlags.resolveHost(activity)
            }
            if (!resolved.isNullOrEmpty()) {
                AppPrefs.instance.putStringI(resolved)
            }

            // This is also true when no host was resolved, because previous is compared with the
            // null or empty result.
            if (previous != resolved) {
                AppLog2.log(
                    NativeStringDecoder.decodeString(byteArrayOf(), 32),
                    StringDecoder.decodeString(byteArrayOf(), 199) +
                        previous + NativeStringDecoder.decodeString(byteArrayOf(), 247) + resolved + "]",
                )
                reportAsync(previous, resolved)
            }
        }
    }

    /**
     * Фоновый сбор потока из [SessionTracker]; ошибки потока логируются.
     */
    private fun reportAsync(previous: String?, resolved: String?) {
        SessionTracker.instance.scope.launch {
            AppLog2.log(
                StringDecoder.decodeString(byteArrayOf(), 13),
                NativeStringDecoder.decodeString(byteArrayOf(), 252),
            )
            val call = SessionTracker.instance.sessionStore.logger.catch {
                AppLog2.logError(
                    StringDecoder.decodeString(byteArrayOf(), 194),
                    NativeStringDecoder.decodeString(byteArrayOf(), 239),
                    it,
                )
            }
            // Collecting runs the flow, emitted values are dropped, and the launched job is not
            // awaited.
            call.collect { /* результат не используется */ }
        }
    }

    val savedReferrer: String get() = AppPrefs.instance.getStringA()

    val installReferrer: String get() = AppPrefs.instance.getStringF()
}
