package app.core.service.ext

import com.didi.drouter.api.DRouter

/** Looks up the implementation registered with DRouter for a service interface. */
object TextDecoder {

    /** The registered implementation of [service], or null when there is none. */
    @JvmStatic
    fun <T> newService(service: Class<T>): T? = try {
        DRouter.build(service).getService()
    } catch (e: Exception) {
        null
    }
}
