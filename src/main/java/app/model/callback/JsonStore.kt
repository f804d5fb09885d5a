/*
 * Shares one lazily built Gson for serializing and parsing. Both parse helpers catch every
 * exception and return null, so null means either malformed input or a JSON null.
 */
package app.model.callback

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonStore {
    val gson: Gson by lazy { Gson() }

    /**
     * T::class.java drops generic arguments, so types like List<Foo> need parseAs with a full Type
     * instead.
     */
    inline fun <reified T> parseAny(json: String): T? {
        return try {
            gson.fromJson(json, T::class.java)
        } catch (e: Exception) {
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> parseAs(json: String, type: Type): T? {
        return try {
            gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            null
        }
    }

    fun toJsonString(value: Any): String = gson.toJson(value)

    @JvmStatic
    val instance: JsonStore get() = this

    fun gson(): Gson = gson

    fun toJson(value: Any?): String = gson.toJson(value)

    fun <T> fromJson(json: String, type: Type): T? = parseAs(json, type)
}
