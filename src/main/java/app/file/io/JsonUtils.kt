/*
 * Wraps Gson so that a parse or serialization failure prints its stack trace and returns null
 * instead of throwing. Each call builds a new Gson instance.
 */
package app.file.io

import com.google.gson.Gson

import java.lang.reflect.Type

object JsonUtils {
    /** [fromJson] under the name that pairs with [toJson4]. */
    fun <T> fromJson4(json: String, clazz: Class<T>): T? = fromJson(json, clazz)

    fun <T> fromJson(json: String, clazz: Class<T>): T? {
        try {
            return Gson().fromJson<T>(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun toJson4(obj: Any): String? {
        try {
            return Gson().toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Use this overload for generic targets, such as a Type built with Gson's TypeToken, which a
     * Class cannot express. T is unchecked and taken from the caller.
     */
    fun <T> fromJson(json: String, type: Type): T? {
        return try {
            Gson().fromJson<T>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
