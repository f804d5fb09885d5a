package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The live activities, oldest first, and a fan-out of lifecycle callbacks. It sees activities once
 * [register] has run on the Application.
 */
object ActivityStack : Application.ActivityLifecycleCallbacks {

    private val stack = CopyOnWriteArrayList<Activity>()

    /** Further listeners; each gets every lifecycle call this stack gets. */
    @JvmField
    val callbacks: MutableList<Application.ActivityLifecycleCallbacks> = CopyOnWriteArrayList()

    /** A copy of the live activities, oldest first. */
    @JvmStatic
    val activities: List<Activity?>
        get() = ArrayList(stack)

    @JvmStatic
    fun getInstance(): ActivityStack = this

    @JvmStatic
    fun register(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    /** The newest live activity, or null. */
    @JvmStatic
    fun top(): Activity? = stack.lastOrNull()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        stack.remove(activity)
        stack.add(activity)
        callbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
    }

    override fun onActivityStarted(activity: Activity) {
        callbacks.forEach { it.onActivityStarted(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        callbacks.forEach { it.onActivityResumed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        callbacks.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        callbacks.forEach { it.onActivityStopped(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        callbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        stack.remove(activity)
        callbacks.forEach { it.onActivityDestroyed(activity) }
    }
}
