/*
 * Singleton that reads the ad tab catalog from PageLoader.ConfigManager on each access; null while
 * that status has no payload.
 */
package app.banner.load.config

import app.banner.load.PageLoader
import app.request.config.TabCatalog

/** The catalog of ad tabs (see PageLoader.ConfigManager). */
class ConfigManager private constructor() {
    companion object {
        @JvmStatic
        fun getInstance(): ConfigManager = INSTANCE

        private val INSTANCE = ConfigManager()
    }

    val catalog: TabCatalog?
        get() = PageLoader.ConfigManager.current().catalog
}
