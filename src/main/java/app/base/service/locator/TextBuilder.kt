package app.base.service.locator

import app.router.core.service.ServiceBuilder

/** A DRouter service lookup ([ServiceBuilder]) under the form the privacy gate uses; the alias can be set before [Builder.build]. */
object TextBuilder {

    /** The lookup's settings: [alias] names one implementation when a type has several. */
    class Options(var alias: String = "")

    class Builder<T>(private val service: Class<T>, alias: String) {
        val options = Options(alias)

        /** The same settings as [options]. */
        val request: Options
            get() = options

        /** The registered implementation of the service, or null when none is registered. */
        fun build(): T? = ServiceBuilder(service).apply { params.alias = options.alias }.create()
    }

    /**
     * A lookup of [service]; [feature] is unused when empty, [alias] goes to [Options.alias]
     * ([aliasKey] names that setting), [returnType] is the type [Builder.build] gives back.
     */
    @JvmStatic
    fun <T> create(service: Class<T>, feature: String, alias: String, aliasKey: String, returnType: Class<T>): Builder<T> =
        Builder(service, alias)

    /** The same lookup as [create]. */
    @JvmStatic
    fun <T> createBuilder(service: Class<T>, feature: String, alias: String, aliasKey: String, returnType: Class<T>): Builder<T> =
        create(service, feature, alias, aliasKey, returnType)
}
