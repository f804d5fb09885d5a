package app.core.router.service

import app.router.core.service.ServiceBuilder

/** A DRouter service lookup ([ServiceBuilder]) under the form the tab activity uses; the name can be set before [Request.load]. */
object ServiceRouter {

    /** The lookup's settings: [name] is the alias of one implementation when a type has several. */
    class Info(var name: String = "")

    class Request<T>(private val service: Class<T>, name: String) {
        val info = Info(name)

        /** The registered implementation of the service, or null when none is registered. */
        fun load(): T? = ServiceBuilder(service).apply { params.alias = info.name }.create()
    }

    /**
     * A lookup of [service]; [feature] is unused when empty, [name] goes to [Info.name]
     * ([nameKey] names that setting), [returnType] is the type [Request.load] gives back.
     */
    @JvmStatic
    fun <T> request(service: Class<T>, feature: String, name: String, nameKey: String, returnType: Class<T>): Request<T> =
        Request(service, name)
}
