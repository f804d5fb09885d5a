package app.guard.check

import app.analytics.init.config.FragmentProvider

/** The debug page providers by key; modules add theirs at start. */
object HandlerRegistry {

    private val handlers = LinkedHashMap<String, FragmentProvider>()

    @JvmStatic
    fun putAllHandlers(providers: Map<String, FragmentProvider>) {
        synchronized(handlers) { handlers.putAll(providers) }
    }
}
