/*
 * Forwards string, long and serializable reads and writes to the shared PreferenceStore2 instance,
 * under several names that do the same read. Each call looks up that instance again.
 */
package app.preferences2

import java.io.Serializable

/**
 * Key-value preferences of the app, over [PreferenceStore2]. getString/getLong without a default
 * give "" and 0; getString2/getLong2 take the default.
 */
object PreferenceStore {
    @JvmStatic
    val instance: PreferenceStore get() = this

    /**
     * Each access calls getInstance() again and keeps no reference in this object.
     */
    private val store: PreferenceStore2 get() = PreferenceStore2.getInstance()

    @JvmStatic
    fun getString(key: String): String = store.getString(key, "")

    @JvmStatic
    fun getString(key: String, def: String): String = store.getString(key, def)

    /**
     * Same read as getString(key, def).
     */
    @JvmStatic
    fun getString2(key: String, def: String): String = store.getString(key, def)

    @JvmStatic
    fun putString(key: String, value: String) = store.setString(key, value)

    @JvmStatic
    fun getLong(key: String, def: Long): Long = store.getLong(key, def)

    /**
     * Same read as getLong(key, def).
     */
    @JvmStatic
    fun getLong2(key: String, def: Long): Long = store.getLong(key, def)

    @JvmStatic
    fun putLong(key: String, value: Long) = store.setLong(key, value)

    @JvmStatic
    fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? = store.getSerializable(key, clazz)

    @JvmStatic
    fun putSerializable(key: String, value: Serializable) = store.setSerializable(key, value)
}
