/*
 * Acts as both AppInitializer and Feature, and its one working hook calls AppStartup.init with the
 * application only when debug is true. The other hooks are empty.
 */
package com.zenmeno.setup

import android.app.Application
import android.content.Context
import app.allowlist.Feature
import app.clean.sdk.init.startup.AppInitializer
import app.service.AppStartup

internal class StartupAppInitializer : AppInitializer, Feature {
    override fun onCreateApp(application: Application) {}

    override fun onAttachApp(application: Application) {}

    override fun initWithDebug(application: Application, debug: Boolean) {
        if (debug) {
            AppStartup.init(application)
        }
    }

    override fun initWithContext(application: Application, context: Context, debug: Boolean) {}

    /**
     * Returns 0, against Int.MAX_VALUE - 1 in ActivityTrackerInitializer.
     */
    override val priority: Int
        get() = 0

    override fun initWithPriority(application: Application, priority: Int) {}
}
