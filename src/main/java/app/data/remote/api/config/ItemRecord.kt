package app.data.remote.api.config

import app.config.AppConfig
import app.config.ConfigStore

/**
 * The remote settings as app.ads.splash2.AdEligibility reads them: [app.config.ConfigStore] under
 * this name, with an absent value read as empty.
 */
object ItemRecord {

    @JvmStatic
    fun getString(key: String): String = ConfigStore.getString(key) ?: ""

    @JvmStatic
    fun getCurrentConfig(): AppConfig? = ConfigStore.getCurrentConfig()
}
