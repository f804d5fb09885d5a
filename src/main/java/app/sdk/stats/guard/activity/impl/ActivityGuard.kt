package app.sdk.stats.guard.activity.impl

import android.app.Activity
import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps the activities a guarded flow (app.permission.flow.BaseFragment) runs in, weakly, so each
 * is taken in once however often its flow restarts.
 */
object ActivityGuard {

    private val guarded: MutableSet<Activity> = Collections.newSetFromMap(WeakHashMap())

    /** Takes [activity] in; false when it was taken in already. */
    @JvmStatic
    @Synchronized
    fun guard(activity: Activity): Boolean = guarded.add(activity)
}
