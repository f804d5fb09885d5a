/*
 * Forwards every typed get, set, remove and clear call to a KeyValueStore that getOrCreate obtains
 * from create, a SharedPrefsStore. The put methods and clear are aliases of the set methods and
 * clearAll, so both naming styles reach the same store. The companion lazily builds one shared
 * PreferenceStore2, reachable through getInstance or the instance property.
 */
package app.preferences2

import android.os.Parcelable
import app.clean.sdk.LazyHolder
import java.io.Serializable
import app.common.text.codec.strings.StringDecoder

class PreferenceStore2 : LazyHolder<KeyValueStore>(), KeyValueStore {

    /**
     * Supplies the backing store that every method here reaches through getOrCreate.
     */
    override fun create(): KeyValueStore = SharedPrefsStore()

    override fun setBoolean(key: String, value: Boolean) {
        getOrCreate().setBoolean(key, value)
    }

    /**
     * defValue is passed through unchanged; which value comes back for a missing key is decided by
     * the backing store.
     */
    override fun getBoolean(key: String, defValue: Boolean): Boolean =
        getOrCreate().getBoolean(key, defValue)

    override fun setInt(key: String, value: Int) {
        getOrCreate().setInt(key, value)
    }

    override fun getInt(key: String, defValue: Int): Int =
        getOrCreate().getInt(key, defValue)

    override fun setLong(key: String, value: Long) {
        getOrCreate().setLong(key, value)
    }

    override fun getLong(key: String, defValue: Long): Long =
        getOrCreate().getLong(key, defValue)

    override fun setFloat(key: String, value: Float) {
        getOrCreate().setFloat(key, value)
    }

    override fun getFloat(key: String, defValue: Float): Float =
        getOrCreate().getFloat(key, defValue)

    override fun setDouble(key: String, value: Double) {
        getOrCreate().setDouble(key, value)
    }

    override fun getDouble(key: String, defValue: Double): Double =
        getOrCreate().getDouble(key, defValue)

    override fun setString(key: String, value: String) {
        getOrCreate().setString(key, value)
    }

    override fun getString(key: String, defValue: String): String =
        getOrCreate().getString(key, defValue)

    override fun setBytes(key: String, value: ByteArray) {
        getOrCreate().setBytes(key, value)
    }

    /**
     * Unlike the other getters this takes no default, and a null from the backing store is
     * returned to the caller as is.
     */
    override fun getBytes(key: String): ByteArray? =
        getOrCreate().getBytes(key)

    override fun setSerializable(key: String, value: Serializable) {
        getOrCreate().setSerializable(key, value)
    }

    /**
     * clazz is handed to the backing store so the value can be returned typed as T.
     */
    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? =
        getOrCreate().getSerializable(key, clazz)

    override fun setParcelable(key: String, value: Parcelable) {
        getOrCreate().setParcelable(key, value)
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? =
        getOrCreate().getParcelable(key, clazz)

    override fun remove(key: String) {
        getOrCreate().remove(key)
    }

    override fun clearAll() {
        getOrCreate().clearAll()
    }

    /**
     * Each put method just calls the matching set method and returns its Unit result, so behaviour
     * is identical under either name.
     */
    fun putString(key: String, value: String) = setString(key, value)
    fun putLong(key: String, value: Long) = setLong(key, value)
    fun putInt(key: String, value: Int) = setInt(key, value)
    fun putFloat(key: String, value: Float) = setFloat(key, value)
    fun putDouble(key: String, value: Double) = setDouble(key, value)
    fun putBoolean(key: String, value: Boolean) = setBoolean(key, value)
    fun putBytes(key: String, value: ByteArray) = setBytes(key, value)
    fun putParcelable(key: String, value: Parcelable) = setParcelable(key, value)
    fun putSerializable(key: String, value: Serializable) = setSerializable(key, value)
    fun clear() = clearAll()

    companion object {
        // Without this JVM name the property getter would be named getInstance on the JVM and
        // clash with the getInstance method below.
        @get:JvmName("instanceValue")
        val instance: PreferenceStore2
            get() = getInstance()


        @JvmField
        val prefsName = StringDecoder.decodeString(byteArrayOf(), 115)

        @JvmStatic
        fun getInstance(): PreferenceStore2 = instanceLazy.value

        // Kotlin's default lazy mode is synchronized, so concurrent first calls share a single
        // PreferenceStore2.
        private val instanceLazy = lazy { PreferenceStore2() }
    }
}
