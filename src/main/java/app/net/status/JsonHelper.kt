/*
 * Converts between JSON text and objects with Gson, creating a new Gson for each call and
 * returning null, after printing the stack trace, whenever parsing or serialising throws.
 */
package app.net.status

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonHelper {

    fun <T> fromJson3(json: String, clazz: Class<T>): T? = try {
        Gson().fromJson(json, clazz)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * Takes a Type rather than a Class so that parameterized types can be parsed.
     */
    fun <T> fromJson(json: String, type: Type): T? = try {
        Gson().fromJson<T>(json, type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    fun toJson3(`object`: Any): String? = try {
        Gson().toJson(`object`)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
