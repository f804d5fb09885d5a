package app.clean.sdk.init.startup

import android.app.Application
import android.content.Context

/** Kotlin form of app.clean.sdk.init.AppInitializer: a module's start-up hooks, run in [priority] order. */
interface AppInitializer {

    val priority: Int

    fun onAttachApp(application: Application)

    fun onCreateApp(application: Application)

    fun initWithPriority(application: Application, priority: Int)

    fun initWithContext(application: Application, context: Context, debug: Boolean)

    fun initWithDebug(application: Application, debug: Boolean)
}
