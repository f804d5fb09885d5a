package app.router.core.service

import com.didi.drouter.api.DRouter

/** Looks up a DRouter service of [clazz], optionally by alias (params.alias). */
class ServiceBuilder<T>(private val clazz: Class<T>) {
    class Params {
        var alias: String = ""
    }

    val params = Params()

    /** The registered implementation, or null when none is registered. */
    fun create(): T? = DRouter.build(clazz).setAlias(params.alias).getService()
}
