/*
 * Wraps PrefsStore in a single object so callers read and write a few fixed entries without
 * handling keys. The key fields are decoded once, when the object is first used; the other keys
 * are decoded on every call. saveObject and loadObject share KEY_RECORD. saveObject stores a
 * SyncRecord, and loadObject reads that entry back as text, which getObject turns into a
 * SyncRecord through JsonHelper.
 */
package app.prefs2

import app.cache.store2.PrefsStore
import app.net.status.JsonHelper
import app.sync.model.SyncRecord
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

object AppPrefs {

    private val KEY_STATE = NativeStringDecoder.decodeString(byteArrayOf(), 62)

    private val KEY_RECORD = NativeStringDecoder.decodeString(byteArrayOf(), 75)

    private val KEY_SIZE = StringDecoder.decode(byteArrayOf(), 208)

    @JvmField
    val STATE_VALUE = NativeStringDecoder.decodeString(byteArrayOf(), 182)

    /** This store, under the name its callers use. */
    val instance: AppPrefs
        get() = this

    fun saveObject(value: SyncRecord) {
        PrefsStore.putObject(KEY_RECORD, value)
    }

    fun getString(): String? {
        return PrefsStore.getString4(NativeStringDecoder.decodeString(byteArrayOf(), 5))
    }

    fun resetState() {
        PrefsStore.putString(StringDecoder.decode(byteArrayOf(), 124), StringDecoder.decode(byteArrayOf(), 109))
    }

    fun loadObject(): SyncRecord? {
        return getObject(
            PrefsStore.getString4(KEY_RECORD),
            SyncRecord::class.java
        )
    }

    /**
     * Deletes the same entry that saveObject writes and loadObject reads, and returns the store's
     * result for that delete.
     */
    fun clearFlag(): Boolean {
        return PrefsStore.delete(KEY_RECORD)
    }


    fun clearPending() {
        PrefsStore.delete(NativeStringDecoder.decodeString(byteArrayOf(), 32))
    }



    /**
     * This is the number getLong returns, and BatteryInfoDialog shows it only when it is above
     * zero.
     */
    fun putLong(value: Long) {
        PrefsStore.putLong(KEY_SIZE, value)
    }

    // Relies on the store's default value for a missing entry.
    fun getLong(): Long {
        return PrefsStore.getLong3(KEY_SIZE)
    }

    fun <T> getObject(json: String, clazz: Class<T>): T? {
        return JsonHelper.fromJson3(json, clazz)
    }
}
