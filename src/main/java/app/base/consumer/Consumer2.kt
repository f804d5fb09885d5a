package app.base.consumer

import android.app.Application
import app.ui.base2.BaseAppDelegate

/**
 * The app delegate with a start-up task: [app.activity.tracker.BaseAppInitializer]'s base. Its
 * lifecycle hooks are [BaseAppDelegate]'s; [init] runs the pending start-up task (by default
 * [initLibrariesAsync]) before the delegate's own init, unless a hook took the task over.
 */
abstract class Consumer2(application: Application) : BaseAppDelegate(application) {

    private var startupTask: Runnable? = null

    /** Libraries set up by the start-up task. */
    open fun initLibrariesAsync() {
    }

    /** The task that runs [initLibrariesAsync]. */
    fun defaultStartupTask(): Runnable = Runnable { initLibrariesAsync() }

    /** Keeps [task] as the pending start-up task (null drops it). */
    fun setStartupTask(task: Runnable?) {
        startupTask = task
    }

    fun getStartupTask(): Runnable? = startupTask

    /** Runs [task] now; it stays pending until it has run. */
    fun runStartupTask(task: Runnable?) {
        setStartupTask(task)
        task?.run()
        if (startupTask === task) setStartupTask(null)
    }
}
