package app.loader.service.locator

import com.didi.drouter.api.DRouter

/** Finds a service registered with DRouter: `ServiceLocator.find(Type::class.java).build()`. */
object ServiceLocator {
    @JvmStatic
    fun <T> find(clazz: Class<T>): Finder<T> = Finder(clazz)

    class Finder<T>(private val clazz: Class<T>) {
        /** The registered implementation, or null when none is registered. */
        fun build(): T? = DRouter.build(clazz).getService()
    }
}
