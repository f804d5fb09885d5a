package app.config

import android.content.Context
import app.core.AppContexts
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the current [AppConfig] and the remote key-value settings carried in its params. The
 * params text is kept in preferences so the settings are there again after a restart.
 */
object ConfigStore {

    private const val PREFS_NAME = "config_store"
    private const val KEY_PARAMS = "params"

    @Volatile
    private var config: AppConfig? = null

    private val values = ConcurrentHashMap<String, String>()

    @JvmStatic
    @get:JvmName("currentConfigValue")
    val currentConfig: AppConfig?
        get() = config

    @JvmStatic
    fun getCurrentConfig(): AppConfig? = config

    /** Makes [newConfig] current and takes its params as the remote values. */
    @JvmStatic
    fun setCurrentConfig(newConfig: AppConfig?) {
        config = newConfig
        val params = newConfig?.params
        if (!params.isNullOrEmpty()) {
            updateValues(params)
            prefs()?.edit()?.putString(KEY_PARAMS, params)?.apply()
        }
    }

    /** Replaces the remote values with those of the JSON object [json]; false if it isn't one. */
    @JvmStatic
    fun updateValues(json: String): Boolean {
        val parsed = try {
            JsonParser.parseString(json)
        } catch (e: Exception) {
            null
        }
        if (parsed == null || !parsed.isJsonObject) return false
        values.clear()
        putAll(parsed.asJsonObject)
        return true
    }

    private fun putAll(obj: JsonObject) {
        for ((key, element) in obj.entrySet()) {
            if (element == null || element.isJsonNull) continue
            values[key] = if (element.isJsonPrimitive) element.asString else element.toString()
        }
    }

    /** Loads the values kept from the last run when none are loaded yet. */
    @JvmStatic
    fun restore() {
        if (values.isNotEmpty()) return
        prefs()?.getString(KEY_PARAMS, null)?.let { updateValues(it) }
    }

    @JvmStatic
    fun clear() {
        values.clear()
        prefs()?.edit()?.remove(KEY_PARAMS)?.apply()
    }

    @JvmStatic
    fun getString(key: String): String? = values[key]

    @JvmStatic
    fun getValues(): Map<String, String> = HashMap(values)

    @JvmStatic
    fun hasValues(): Boolean = values.isNotEmpty()

    private fun prefs() = AppContexts.get()?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
}
