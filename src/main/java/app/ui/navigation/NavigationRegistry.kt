package app.ui.navigation

import java.util.concurrent.ConcurrentHashMap

/** Services registered by name at start and looked up by the pages that use them. */
object NavigationRegistry {

    private val services = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun register(name: String, service: Any) {
        services[name] = service
    }

    @JvmStatic
    fun unregister(name: String) {
        services.remove(name)
    }

    @JvmStatic
    fun find(name: String): Any? = services[name]
}
