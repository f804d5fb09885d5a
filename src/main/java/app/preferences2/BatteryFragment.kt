/*
 * Gives static-style access to typed key-value reads and writes by forwarding each call unchanged
 * to the shared PreferenceStore2.instance. The object holds no state of its own, so all values
 * live in that one store and nothing here imposes a call order. Primitive and string getters pass
 * their default straight to the store, while byte arrays, parcelables and serializables take no
 * default and come back nullable.
 */
package app.preferences2

import android.os.Parcelable
import java.io.Serializable
import kotlin.jvm.JvmStatic

object BatteryFragment
{
    // @JvmStatic lets Java callers write BatteryFragment.getInt(...) rather than going through
    // BatteryFragment.INSTANCE, and every member here carries it.
    @JvmStatic
    fun getInt(key: String, def: Int): Int = PreferenceStore2.instance.getInt(key, def)

    // Put methods use expression bodies, so each returns whatever type the matching store method
    // returns.
    @JvmStatic
    fun putString(key: String, value: String) = PreferenceStore2.instance.putString(key, value)

    @JvmStatic
    fun getString(key: String, def: String): String = PreferenceStore2.instance.getString(key, def)

    @JvmStatic
    fun getDouble(key: String, def: Double): Double = PreferenceStore2.instance.getDouble(key, def)

    @JvmStatic
    fun putBytes(key: String, value: ByteArray) = PreferenceStore2.instance.putBytes(key, value)

    @JvmStatic
    fun putDouble(key: String, value: Double) = PreferenceStore2.instance.putDouble(key, value)

    @JvmStatic
    fun putLong(key: String, value: Long) = PreferenceStore2.instance.putLong(key, value)

    @JvmStatic
    fun putInt(key: String, value: Int) = PreferenceStore2.instance.putInt(key, value)

    @JvmStatic
    fun getBytes(key: String): ByteArray? = PreferenceStore2.instance.getBytes(key)

    // Clearing and removing act on the shared store instance, not on anything local to this
    // object.
    @JvmStatic
    fun clear() = PreferenceStore2.instance.clear()

    @JvmStatic
    fun getBoolean(key: String, def: Boolean): Boolean = PreferenceStore2.instance.getBoolean(key, def)

    // The Class token is handed to the store so the result can be typed as T.
    @JvmStatic
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? = PreferenceStore2.instance.getParcelable(key, clazz)

    @JvmStatic
    fun getLong(key: String, def: Long): Long = PreferenceStore2.instance.getLong(key, def)

    @JvmStatic
    fun putParcelable(key: String, value: Parcelable) = PreferenceStore2.instance.putParcelable(key, value)

    @JvmStatic
    fun remove(key: String) = PreferenceStore2.instance.remove(key)

    @JvmStatic
    fun putFloat(key: String, value: Float) = PreferenceStore2.instance.putFloat(key, value)

    @JvmStatic
    fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? = PreferenceStore2.instance.getSerializable(key, clazz)

    @JvmStatic
    fun getFloat(key: String, def: Float): Float = PreferenceStore2.instance.getFloat(key, def)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = PreferenceStore2.instance.putBoolean(key, value)

    @JvmStatic
    fun putSerializable(key: String, value: Serializable) = PreferenceStore2.instance.putSerializable(key, value)
}
