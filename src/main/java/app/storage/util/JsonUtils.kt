/*
 * Converts objects to and from JSON with Gson, creating a new Gson for each call and using its
 * default settings. Every failure prints the stack trace and returns null instead of throwing. The
 * toJson and fromJson pair delegate to the numbered variants.
 */
package app.storage.util

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtils {
    /**
     * The type parameter lets callers deserialize generic types, such as lists, that a plain Class
     * cannot describe.
     */
    fun <T> fromJsonWithType(json: String, type: Type): T? {
        val gson = Gson()
        return try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <T> fromJson2(json: String, t: Class<T>): T? {
        val gson = Gson()
        return try {
            gson.fromJson(json, t)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns null only when Gson throws.
     */
    fun toJson2(o: Any): String? {
        var json: String? = null
        val gson = Gson()
        try {
            json = gson.toJson(o)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json
    }

    /**
     * Marked JvmStatic so Java code can call JsonUtils.getInstance() without going through
     * INSTANCE.
     */
    @JvmStatic
    val instance: JsonUtils
        get() = this

    fun toJson(o: Any): String? = toJson2(o)

    fun <T> fromJson(json: String, t: Class<T>): T? = fromJson2(json, t)
}
