/*
 * Provides a startup initializer whose one working hook registers ShowOnLockScreenCallbacks for
 * activities, and only when the debug flag is true. The other hooks do nothing.
 */
package com.talterio

import android.app.Application
import android.content.Context
import app.clean.sdk.init.startup.AppInitializer
import app.screenlock.ShowOnLockScreenCallbacks

internal class ActivityTrackerInitializer : AppInitializer {

    override fun onCreateApp(application: Application) {

    }

    override fun onAttachApp(application: Application) {
    }

    override fun initWithDebug(application: Application, debug: Boolean) {
        if (!debug) return

        // Registration covers the whole process, so the callbacks see every activity created
        // afterwards. A second call would register a second instance.
        application.registerActivityLifecycleCallbacks(
            ShowOnLockScreenCallbacks()
        )
    }

    override fun initWithContext(
        application: Application,
        context: Context,
        debug: Boolean
    ) = Unit

    /**
     * Evaluates to Int.MAX_VALUE - 1, which is 2147483646.
     */
    override val priority: Int
        get() = Int.MAX_VALUE - 1

    override fun initWithPriority(application: Application, priority: Int) {
    }
}
