/*
 * Acts only in onActivityCreated. When the new activity implements IOutApp, it finds the app task
 * whose id matches the activity's task and marks that task excluded from recents. Every other
 * callback is left empty.
 */
package o0OoO0oo.o0oooo.oooO0000.oo0OO000.lifecycle

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.qq.e.base.IOutApp

/**
 * Keeps out-of-app pages (activities marked [IOutApp]) out of the recent-apps list: their task is
 * excluded from recents when they are created.
 */
class RecentsExcluder : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity !is IOutApp) return
        // If there is no ActivityManager service, the method returns and nothing is excluded.
        val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return
        try {
            // appTasks lists only this app's tasks. If no task has the activity's taskId, nothing
            // happens, and any exception is swallowed, so the task stays in recents.
            am.appTasks.firstOrNull { it.taskInfo.taskId == activity.taskId }?.setExcludeFromRecents(true)
        } catch (ignored: Exception) {
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
