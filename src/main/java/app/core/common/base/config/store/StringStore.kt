package app.core.common.base.config.store

import app.fontscale.config.store.DefaultStringStore

/** Loggers of the config store; [DEFAULT] writes through the store's default tagged logger ([DefaultStringStore]). */
object StringStore {

    class Logger internal constructor() {
        fun log(category: String, msg: String) = DefaultStringStore.info(category, msg)
    }

    @JvmField
    val DEFAULT: Logger = Logger()
}
