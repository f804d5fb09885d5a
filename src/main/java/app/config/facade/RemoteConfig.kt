package app.config.facade

import app.config.ConfigStore
import app.session.holder.AppContextProvider
import com.google.gson.Gson

/**
 * Front of the remote settings: values come from ConfigStore (the params of the app config),
 * then from the app's provider.
 */
object RemoteConfig {

    @Volatile
    private var provider: AppContextProvider? = null

    @JvmStatic
    fun setProvider(provider: AppContextProvider?) {
        this.provider = provider
    }

    /** True once remote values are loaded. */
    @JvmStatic
    fun isAvailable(): Boolean = ConfigStore.hasValues()

    /** All loaded values as one JSON object text. */
    @JvmStatic
    fun getString(): String = Gson().toJson(ConfigStore.getValues())

    @JvmStatic
    fun getString(key: String): String? {
        ConfigStore.getString(key)?.let { return it }
        return try {
            provider?.getConfigValue(key)?.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        }
    }

    /** Loads the values kept from the last run when none are loaded yet. */
    @JvmStatic
    fun fetch() = ConfigStore.restore()

    @JvmStatic
    fun prefetch() = fetch()

    /** Drops what is loaded in memory and loads the kept values again. */
    @JvmStatic
    fun reload() {
        val current = ConfigStore.currentConfig
        if (current != null) ConfigStore.setCurrentConfig(current) else ConfigStore.restore()
    }
}
