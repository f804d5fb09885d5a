/*
 * Computes the delay for a task from a deadline held in the session item. fetchEnabled stores the
 * time left until the session's atTime, measured against the cache's start elapsed value, in
 * remainingMillis, and getDelayMillis and isEnabled read it. Once the deadline has passed,
 * loadInterval sets the session's scit interval instead, or re-runs pending SDK setup on the main
 * thread when feature evaluation fails.
 */
package app.refresh.timer

import app.binding.generated.AppSdk
import app.clean.sdk.config.AbstractTask
import app.clock.sync.ExpiringCache
import app.logging.Logger2
import app.network.coroutine.SessionManager
import app.service.ConditionChecker
import app.service.StartupPrefs
import app.telephony.feature.FeatureEvaluator
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.common.text.codec.strings.StringDecoder

class RefreshTimer : AbstractTask() {
    /**
     * Written by fetchEnabled and loadInterval; zero or a negative value makes isEnabled return
     * false.
     */
    var remainingMillis: Long = 0L

    override val tag: String get() = NativeStringDecoder.decode(byteArrayOf(), 228)

    /**
     * retryCount is ignored, so every retry waits the same remainingMillis.
     */
    override fun getDelayMillis(retryCount: Int): Long = remainingMillis

    override fun isEnabled(): Boolean = remainingMillis > 0L

    private suspend fun resetOnMain() {
        withContext(Dispatchers.Main) {
            // Only an explicit false runs setup; a null value takes the logging branch.
            if (AppSdk.Companion.getInitializedLiveData().getValue() == false) {
                StartupPrefs.setFlagEnabled()
                StartupPrefs.checkState()
                AppSdk.Companion.runPendingInit()
            } else {
                Logger2.logDebug(
                    NativeStringDecoder.decode(byteArrayOf(), 125),
                    StringDecoder.decode(byteArrayOf(), 121)
                )
            }
        }
    }

    private suspend fun loadInterval() {
        // On failed evaluation remainingMillis keeps its non-positive value, so isEnabled returns
        // false.
        if (!FeatureEvaluator.evaluateFeatures()) {
            resetOnMain()
            return
        }

        Logger2.logTraceMessage(NativeStringDecoder.decode(byteArrayOf(), 134))

        // Falls back to the default interval when the value is missing or not a number
        val intervalSec = SessionManager.Companion.instance().getItem()?.scit?.toLongOrNull() ?: defaultIntervalSeconds
        remainingMillis = intervalSec * 1000
    }

    override suspend fun fetchEnabled(): Boolean {
        if (ConditionChecker.shouldSkip()) {
            Logger2.logEmergency(StringDecoder.decode(byteArrayOf(), 89))
            return true
        }

        val currentElapsed = ExpiringCache.Companion.getInstance().getStartElapsed()
        val repositorySnapshot = SessionManager.Companion.instance().getItem()

        // atTime is in seconds, so 60 gives 60000 ms; with currentElapsed at 45000,
        // remainingMillis becomes 15000.
        val atimeToWait: Long = (repositorySnapshot?.atTime ?: defaultIntervalSeconds) * 1000
        Logger2.logEmergency(
            NativeStringDecoder.decode(byteArrayOf(), 160) + currentElapsed +
                StringDecoder.decode(byteArrayOf(), 209) + atimeToWait
        )

        // A negative deadline returns before remainingMillis is changed, so it keeps its previous
        // value.
        if (atimeToWait < 0) {
            return true
        }
        remainingMillis = atimeToWait - currentElapsed
        if (remainingMillis > 0) {
            return true
        }

        // The deadline has passed here, e.g. 60000 - 70000 = -10000, so a new interval is loaded.
        Logger2.logEmergency(StringDecoder.decode(byteArrayOf(), 0))
        loadInterval()

        // Every path through this method returns true.
        return true
    }

    companion object {
        const val defaultIntervalSeconds: Long = 60L
    }
}
