/*
 * Stores typed values in one SharedPreferences file behind the KeyValueStore interface. Primitive
 * values go straight to the platform getters and putters. Doubles, byte arrays and Parcelable or
 * Serializable objects are first turned into text (decimal, Base64 or JSON from JsonUtils) and
 * written with setString, so their getters read them back through getString. Every write goes
 * through one shared editor and calls apply at once.
 */
package app.preferences2

import android.content.SharedPreferences
import android.os.Parcelable
import android.util.Base64
import app.log.TaggedLogger
import app.storage.util.JsonUtils
import app.storage.util.ValueHolder
import com.y.nativecodec.StringDecryptor
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import java.io.Serializable

class SharedPrefsStore : KeyValueStore {

    companion object {
        @JvmField
        val LOG_TAG = StringDecoder.decodeString(byteArrayOf(), 203)
        private val ALT_TAG = StringDecoder.decodeString(byteArrayOf(), 119)
    }

    /**
     * Opened on first access by invoking SharedPrefsSupplier, so the file is not touched until a
     * getter or setter runs.
     */
    private val prefs: SharedPreferences by lazy(SharedPrefsSupplier)
    /**
     * Created once and shared by all writers; each mutating method calls apply right after its
     * change, so no edit stays pending between calls.
     */
    private val editor: SharedPreferences.Editor by lazy { prefs.edit() }

    override fun setBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    override fun getBoolean(key: String, defaultValue: Boolean) =
        prefs.getBoolean(key, defaultValue)

    override fun setInt(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    override fun getInt(key: String, defaultValue: Int) =
        prefs.getInt(key, defaultValue)

    override fun setLong(key: String, value: Long) {
        editor.putLong(key, value).apply()
    }

    override fun getLong(key: String, defaultValue: Long) =
        prefs.getLong(key, defaultValue)

    override fun setFloat(key: String, value: Float) {
        editor.putFloat(key, value).apply()
    }

    override fun getFloat(key: String, defaultValue: Float) =
        prefs.getFloat(key, defaultValue)

    override fun setDouble(key: String, value: Double) {
        setString(key, value.toString())
    }

    /**
     * Reads the text written by setDouble: "1.5" gives 1.5, while an absent key (empty text) or
     * unparsable text such as "abc" gives defaultValue.
     */
    override fun getDouble(key: String, defaultValue: Double) =
        getString(key, "").takeIf { it.isNotEmpty() }?.toDoubleOrNull()
            ?: defaultValue

    override fun setString(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    override fun getString(key: String, defaultValue: String) =
        prefs.getString(key, defaultValue) ?: defaultValue

    override fun setBytes(key: String, value: ByteArray) {
        // Stored as Base64 text, which getBytes decodes back to the same bytes
        setString(key, Base64.encodeToString(value, Base64.NO_WRAP))
    }

    /**
     * An absent key gives null, and so does a stored empty array, because it encodes to empty
     * text.
     */
    override fun getBytes(key: String): ByteArray? =
        getString(key, "").takeIf { it.isNotEmpty() }?.let { Base64.decode(it, Base64.NO_WRAP) }

    override fun setParcelable(key: String, value: Parcelable) {
        val stringData = JsonUtils.instance.toJson(value)
        // When toJson returns null, a warning is logged and the key keeps its earlier value.
        if (stringData != null)
            setString(key, stringData)
        else TaggedLogger.warn(
            ValueHolder,
            StringDecoder.decodeString(byteArrayOf(), 165),
            TextBuilder.appendDecodedVariant(
                byteArrayOf(),
                36,
                StringBuilder().append(StringDecryptor.decodeString(byteArrayOf(), 103)).append(value)
            )
        )
    }

    /**
     * A missing key passes empty text to fromJson; Class.cast throws ClassCastException if the
     * result is not an instance of clazz.
     */
    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>) =
        clazz.cast(JsonUtils.instance.fromJson(getString(key, ""), clazz))

    override fun setSerializable(key: String, value: Serializable) {
        val stringData = JsonUtils.instance.toJson(value)
        if (stringData != null)
            setString(key, stringData)
        else TaggedLogger.warn(
            ValueHolder,
            StringDecoder.decodeString(byteArrayOf(), 250),
            TextBuilder.appendDecoded(
                byteArrayOf(),
                145,
                StringBuilder().append(StringDecoder.decodeString(byteArrayOf(), 194)).append(value)
            )
        )
    }

    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>) =
        clazz.cast(JsonUtils.instance.fromJson(getString(key, ""), clazz))

    override fun remove(key: String) {
        editor.remove(key).apply()
    }

    /**
     * Removes every key in this preferences file, including keys not written through this class.
     */
    override fun clearAll() {
        editor.clear().apply()
    }

}
