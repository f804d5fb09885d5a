package app.core.lifecycle

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.core.ForegroundTracker

/** The app's activity and process lifecycle callbacks, kept by [ForegroundTracker]. */
object BatteryFragment {

    /**
     * One object for both registrations: as activity callbacks it tracks the started and resumed
     * activities; as a process lifecycle observer it tracks whether the app is in the foreground.
     */
    class AppLifecycleCallbacks internal constructor(private val tracker: ForegroundTracker) :
        Application.ActivityLifecycleCallbacks by tracker.ActivityCallbacks(),
        LifecycleEventObserver {

        private val watcher = tracker.LifecycleWatcher()

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_START -> watcher.onAppForeground()
                Lifecycle.Event.ON_STOP -> watcher.onAppBackground()
                else -> {}
            }
        }
    }

    @JvmStatic
    val lifecycleCallbacks: AppLifecycleCallbacks by lazy { AppLifecycleCallbacks(ForegroundTracker.instance) }
}
