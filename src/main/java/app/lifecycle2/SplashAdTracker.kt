/*
 * Shows a splash ad when the app comes back to the foreground, and prefetches one when it goes to
 * the background. A single shared instance listens to activity lifecycle callbacks and keeps the
 * most recently started, resumed and stopped activities through soft references. It also observes
 * a foreground flag whose first emission is skipped. Going to the background runs tryLoadAd, which
 * checks the stopped activity and records the prefetch time. Coming back runs tryShowAd, which
 * checks the resumed activity, a chain of exclusions and a cooldown from that time before
 * requesting the ad.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.binding.generated.AnalyticsLogger
import app.core.ForegroundTracker
import app.crash.AppLog2
import app.live.observe.SkipFirstObserver
import app.request.config.ActionItemDefaults
import app.common.text.codec.strings.StringDecoder
import app.ui.dialog.selection.LaunchHelper
import com.ads.baidu.AdActivity
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import com.qq.e.base.IStart
import com.norlevo.DeepLinkActivity
import com.y.nativecodec.NativeStringDecoder
import java.lang.ref.SoftReference

/**
 * The constructor is private, so the only instance comes from getInstance.
 */
class SplashAdTracker private constructor(): Application.ActivityLifecycleCallbacks {
    /**
     * Set only when tryLoadAd issues a background prefetch. Its starting value of 0 makes
     * elapsedSinceShown equal the current epoch time, so the first cooldown check passes.
     */
    private var lastShownAtMillis = 0L
    /**
     * Soft references let these activities be collected, so any get() may return null, and the
     * checks below then reject it.
     */
    private var stoppedActivity: SoftReference<Activity>? = null
    private var startedActivity: SoftReference<Activity>? = null
    private var resumedActivity: SoftReference<Activity>? = null

    /**
     * Gates both paths: tryLoadAd checks it directly and tryShowAd checks it through isEligible.
     */
    private var enabled: Boolean = true

    fun register(application: Application) {
        // Each call adds a new observer that is never removed, so calling register twice would run
        // every transition twice.
        ForegroundTracker.instance.foreground.observeForever(
            SkipFirstObserver { isFg ->
                AppLog2.logDebug(
                    NativeStringDecoder.decode(byteArrayOf(), 246),
                    StringDecoder.decode(byteArrayOf(), 139) + isFg
                )
                if (isFg) {
                    tryShowAd()
                } else {
                    tryLoadAd()
                }
            }
        )
        application.registerActivityLifecycleCallbacks(this)
    }

    private fun tryLoadAd(): Boolean {
        if (!isEnabled()) {
            AppLog2.logDebug(StringDecoder.decode(byteArrayOf(), 16), NativeStringDecoder.decode(byteArrayOf(), 232))
            return false
        }
        // On backgrounding, this is the activity that was stopped last. It must implement IBase
        // but not IOutApp for a prefetch to start.
        val activity = stoppedActivity?.get()
        if (activity !is IBase) {
            AppLog2.logDebug(NativeStringDecoder.decode(byteArrayOf(), 54), StringDecoder.decode(byteArrayOf(), 175))
            return false
        } else if (activity is IOutApp) {
            AppLog2.logDebug(StringDecoder.decode(byteArrayOf(), 74), NativeStringDecoder.decode(byteArrayOf(), 18))
            return false
        } else {
            // The timestamp is taken before the prefetch, so the cooldown counts from the
            // background transition.
            lastShownAtMillis = System.currentTimeMillis()
            val requestName = StringDecoder.decode(byteArrayOf(), 50)
            LaunchHelper.prefetch(requestName)
            return true
        }
    }

    private fun tryShowAd(): Boolean {
        val lastStartedActivity = startedActivity?.get()
        val lastResumedActivity = resumedActivity?.get()
        // Cleared by onActivityDestroyed or by garbage collection, which means no ad can be shown.
        if (lastResumedActivity == null) {
            AppLog2.logDebug(NativeStringDecoder.decode(byteArrayOf(), 179), StringDecoder.decode(byteArrayOf(), 245))
            return false
        } else if (lastStartedActivity != lastResumedActivity) {
            AppLog2.logDebug(StringDecoder.decode(byteArrayOf(), 167), StringDecoder.decode(byteArrayOf(), 39))
            return false
        } else if (lastResumedActivity !is FragmentActivity) {
            AppLog2.logDebug(StringDecoder.decode(byteArrayOf(), 209), StringDecoder.decode(byteArrayOf(), 164))
            return false
        } else if (!isEligible(lastResumedActivity)) {
            AppLog2.logDebug(StringDecoder.decode(byteArrayOf(), 149), NativeStringDecoder.decode(byteArrayOf(), 34))
            return false
        } else {
            showAdFor(lastResumedActivity)
            return true
        }
    }

    fun isEnabled(): Boolean = enabled
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Checks run in a fixed order and the first match wins. Ad screens are rejected silently,
     * while every other rejection logs.
     */
    private fun isEligible(activity: Activity): Boolean {
        if (!isEnabled()) {
            AppLog2.logDebug(StringDecoder.decode(byteArrayOf(), 59), NativeStringDecoder.decode(byteArrayOf(), 104))
            return false
        } else if (activity is AdActivity) {
            // ad screens are skipped without logging
            return false
        } else if (activity is IStart) {
            AppLog2.logDebug(NativeStringDecoder.decode(byteArrayOf(), 75), StringDecoder.decode(byteArrayOf(), 245))
            return false
        } else if (activity !is IBase) {
            AppLog2.logDebug(StringDecoder.decode(byteArrayOf(), 77), NativeStringDecoder.decode(byteArrayOf(), 253))
            return false
        } else if (activity is IOutApp) {
            AppLog2.logDebug(StringDecoder.decode(byteArrayOf(), 122), NativeStringDecoder.decode(byteArrayOf(), 65))
            return false
        } else if (activity is DeepLinkActivity) {
            AppLog2.logDebug(StringDecoder.decode(byteArrayOf(), 169), StringDecoder.decode(byteArrayOf(), 172))
            return false
        }
        // time since the last background prefetch must reach the minimum interval
        val elapsed = elapsedSinceShown()
        // MIN_INTERVAL is 10, so this is 10000 ms. Example: a prefetch at 1000000 and a return at
        // 1004000 gives elapsed 4000, which is below 10000, so the ad is refused.
        val cooldown = cooldownMillis()
        if (elapsed < cooldown) {
            AppLog2.logDebug(
                NativeStringDecoder.decode(byteArrayOf(), 141),
                NativeStringDecoder.decode(byteArrayOf(), 103) + elapsed +
                    NativeStringDecoder.decode(byteArrayOf(), 135) + cooldown + "]"
            )
            return false
        }
        return true
    }

    /**
     * Public entry point that skips every eligibility and cooldown check.
     */
    fun showAdFor(activity: FragmentActivity) {
        requestAd(activity, StringDecoder.decode(byteArrayOf(), 50))
    }

    private fun cooldownMillis(): Long = MIN_INTERVAL * 1000

    private fun elapsedSinceShown(): Long {
        return System.currentTimeMillis() - lastShownAtMillis
    }

    fun requestAd(activity: FragmentActivity, requestName: String) {
        AppLog2.logDebug(
            NativeStringDecoder.decode(byteArrayOf(), 230),
            StringDecoder.decode(byteArrayOf(), 175) + requestName
        )
        // With nothing cached, it only starts a prefetch and shows nothing now, so a later
        // foreground return may find the ad ready.
        if (!LaunchHelper.isCached(requestName)) {
            AppLog2.logDebug(NativeStringDecoder.decode(byteArrayOf(), 158), StringDecoder.decode(byteArrayOf(), 47))
            LaunchHelper.prefetch(requestName)
            return
        }
        LaunchHelper.launchByNameAsync(activity, requestName) { result ->
            AppLog2.logDebug(
                NativeStringDecoder.decode(byteArrayOf(), 91),
                NativeStringDecoder.decode(byteArrayOf(), 253) + result
            )
            // Only the two ActionItemDefaults results send an analytics message, and any other
            // result is just logged.
            when(result) {
                ActionItemDefaults.SECOND -> {
                    AnalyticsLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 42))
                }
                ActionItemDefaults.FIRST -> {
                    AnalyticsLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 194))
                }
                else -> {}
            }
        }
    }

    override fun onActivityCreated(activity: Activity, p1: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivity = SoftReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = SoftReference(activity)
    }

    override fun onActivityPaused(p0: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        stoppedActivity = SoftReference(activity)
    }

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {
    }

    /**
     * Clears only the references that point at the destroyed activity, so a newer activity held in
     * another slot stays.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (resumedActivity?.get() == activity) {
            resumedActivity = null
        }
        if (stoppedActivity?.get() == activity) {
            stoppedActivity = null
        }
        if (startedActivity?.get() == activity) {
            startedActivity = null
        }
    }

    companion object {
        /**
         * In seconds, converted to milliseconds by cooldownMillis.
         */
        private const val MIN_INTERVAL = 10L
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create one
         * instance.
         */
        private val instanceLazy = lazy { SplashAdTracker() }
        private val TAG = StringDecoder.decode(byteArrayOf(), 158)

        fun getInstance(): SplashAdTracker {
            return instanceLazy.value
        }
    }
}
