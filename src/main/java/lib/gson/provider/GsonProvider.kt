package lib.gson.provider

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The app's shared Gson instance (replaceable at start) and JSON helpers over it; failures go to
 * [errorCallback].
 */
object GsonProvider {
    @JvmStatic
    @Volatile
    var gson: Gson = Gson()

    @JvmStatic
    @Volatile
    var errorCallback: ErrorCallback? = null

    /** Parses [json] as [clazz]; Gson gives null for empty input. */
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    /** Parses a JSON array of [clazz], or null when it cannot be read. */
    @JvmStatic
    fun <T> fromJsonList(json: String?, clazz: Class<T>): List<T>? = try {
        gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, clazz).type)
    } catch (e: Exception) {
        errorCallback?.onError(json, e)
        null
    }

    @JvmStatic
    fun toJson(value: Any?): String? = try {
        gson.toJson(value)
    } catch (e: Exception) {
        errorCallback?.onError(value?.javaClass?.name, e)
        null
    }
}
