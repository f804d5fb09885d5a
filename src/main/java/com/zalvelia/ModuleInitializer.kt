/*
 * Hooks into the AppInitializer startup contract at the default priority. initWithContext stores
 * the application in AppHolder. When isDebug is true, initWithDebug registers ForegroundTracker on
 * that stored application and starts ExpiringCache's entry. It reads the application from
 * AppHolder rather than from its parameter, so it expects initWithContext to have run first.
 */
package com.zalvelia

import android.app.Application
import android.content.Context
import app.clean.sdk.init.AppInitializer
import app.main.startup.sdk.init.InitPriority
import app.clock.sync.ExpiringCache
import app.main.startup.storage.AppHolder
import app.core.ForegroundTracker

class ModuleInitializer : AppInitializer {
    override fun getPriority(): Int {
        return InitPriority.Default.priority()
    }

    override fun initWithDebug(application: Application, isDebug: Boolean) {
        if (isDebug) {
            val instance = ForegroundTracker.instance
            val holderApplication = AppHolder.AppContextHolder.getApplication()
            instance.register(holderApplication)
            ExpiringCache.getInstance().initStartEntry()
        }
    }

    override fun initWithContext(application: Application, context: Context, isDebug: Boolean) {
        AppHolder.AppContextHolder.init(application)
    }

    override fun initWithPriority(application: Application, priority: Int) {
    }

    override fun onAttachApp(app: Application) {
    }

    override fun onCreateApp(app: Application) {
    }
}
