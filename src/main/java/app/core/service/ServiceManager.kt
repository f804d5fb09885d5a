/*
 * Keeps, for the whole process, the ItemRecord registered at start. getInstance always returns the
 * one lazily created instance.
 */
package app.core.service

/** Keeps the service settings ([ItemRecord]) the app registered at start. */
class ServiceManager private constructor() {

    /**
     * Volatile, so a value registered on one thread is seen by readers on others.
     */
    @Volatile
    private var config: ItemRecord? = null

    fun register(config: ItemRecord) {
        this.config = config
    }

    fun getConfig(): ItemRecord? = config

    /**
     * False until register has been called.
     */
    fun isDebug(): Boolean = config?.isDebug() ?: false

    companion object {
        private val shared: ServiceManager by lazy { ServiceManager() }

        @JvmStatic
        fun getInstance(): ServiceManager = shared
    }
}
