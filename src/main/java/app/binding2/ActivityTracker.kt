/*
 * Tracks whether an activity is in the resumed state by listening to application lifecycle
 * callbacks. Resume sets a shared atomic flag, pause clears it, and the other callbacks do
 * nothing. One lazily created instance is shared, and it gets callbacks only once registered with
 * the Application.
 */
package app.binding2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean
import app.common.text.codec.strings.StringDecoder

class ActivityTracker private constructor() :
    Application.ActivityLifecycleCallbacks {

    /**
     * Holds only the latest resume or pause event across all activities, not a count per activity.
     */
    private var resumed = AtomicBoolean(false)

    val isResumed: Boolean
        get() = resumed.get()

    override fun onActivityResumed(activity: Activity) {
        resumed.set(true)
    }

    override fun onActivityPaused(activity: Activity) {
        resumed.set(false)
    }
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmField
        val TAG = StringDecoder.decodeString(byteArrayOf(), 159)

        /**
         * Kotlin's default lazy initializer is synchronized, so concurrent first reads of instance
         * get the same object.
         */
        private val instanceLazy = lazy { ActivityTracker() }
        @JvmStatic
        val instance: ActivityTracker
            get() = instanceLazy.value
    }
}
