/*
 * Base for initializers that, in debug runs only, register a subclass's map of named
 * FragmentProvider objects with HandlerRegistry. Subclasses supply the priority and that map; the
 * context, priority, attach and create hooks do nothing here.
 */
package app.analytics.init

import android.app.Application
import android.content.Context
import app.guard.check.HandlerRegistry
import app.analytics.init.config.FragmentProvider
import app.clean.sdk.init.AppInitializer

abstract class BaseModule : AppInitializer {
    abstract override fun getPriority(): Int

    abstract fun providers(): Map<String, FragmentProvider>

    override fun initWithDebug(application: Application, isDebug: Boolean) {
        // Release runs return before providers() is called.
        if (!isDebug) return

        HandlerRegistry.putAllHandlers(providers())
    }

    override fun initWithContext(application: Application, context: Context, isDebug: Boolean) {}

    override fun initWithPriority(application: Application, priority: Int) {}

    override fun onAttachApp(application: Application) {}

    override fun onCreateApp(application: Application) {}
}
