package app.binding.layout

import app.router.privacy.registry.ServiceRegistry

/** Lookup of objects the host registers by key (hooks, loggers, handlers), kept in [ServiceRegistry]. */
object ValueStore {
    @JvmStatic
    fun get(key: String): Any? = ServiceRegistry.get<Any>(key)

    @JvmStatic
    fun findLogger(key: String): Any? = get(key)

    @JvmStatic
    fun getLogger(key: String): Any? = get(key)
}
