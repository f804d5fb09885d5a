package app.core.net.auth.signature

import app.cache.store2.CacheStore
import app.log.TaggedLogger
import com.google.gson.Gson

/**
 * Log category of the session and config jobs; [getInstance] gives the reader of objects that
 * CacheStore.saveValue kept as JSON.
 */
object SettingsStore : TaggedLogger() {

    override var tag: String = "SettingsStore"

    private val gson by lazy { Gson() }

    /** [name] is a key prefix; an empty name reads the keys as given. */
    @JvmStatic
    fun getInstance(name: String): Reader = Reader(name)

    class Reader(private val prefix: String) {

        fun <T> loadObject(key: String, type: Class<T>): T? {
            val json = CacheStore.getString(prefix + key)
            if (json.isEmpty()) return null
            return try {
                gson.fromJson(json, type)
            } catch (e: Exception) {
                null
            }
        }
    }
}
