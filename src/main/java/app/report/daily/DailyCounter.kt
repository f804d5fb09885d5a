/*
 * Keeps a per-key counter in PreferenceStore that is valid only for the current day, and reports
 * whether it is still below the fixed limit of 10. saveCount writes "<today>_<count>" under a key
 * transformed by encodeKey, and readCount parses it back. Nothing is cached in memory, so every
 * call reads or writes the store.
 */
package app.report.daily

import app.preferences2.PreferenceStore
import app.core.text.codec.TextDecoder
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.y.b.PlatformValues

object DailyCounter {

    const val threshold = 10

    @JvmField
    val storageKey = StringDecoder.decode(byteArrayOf(), 192)

    /**
     * saveCount and readCount both pass through this transform, so the same key always maps to the
     * same stored entry.
     */
    private fun encodeKey(key: String): String {
        val sb = StringBuilder()
        return TextDecoder.joinString(byteArrayOf(), 236, sb, key)
    }

    /**
     * The date is formatted at each call in the default locale, and the day check is a plain
     * string comparison.
     */
    private fun todayDate(): String =
        SimpleDateFormat(PlatformValues.datePattern(NativeStringDecoder.decode(byteArrayOf(), 82)), Locale.getDefault()).format(Date())

    fun isUnderLimit(key: String): Boolean = this.isBelowThreshold(readCount(key))

    fun saveCount(key: String, count: Int): Boolean {
        val value = "${todayDate()}_$count"
        PreferenceStore.putString(encodeKey(key), value)
        // Always returns true; the result of the store write is not checked.
        return true
    }

    fun readCount(key: String): Int {
        val raw = PreferenceStore.getString2(encodeKey(key), "")
        if (raw.isEmpty()) return 0
        // Stored as "<date>_<count>"; a count saved on another day reads as 0.
        val parts = raw.split("_")
        // Any value that does not split into exactly two parts, or whose count is not an integer,
        // reads as 0.
        return if (parts.size == 2 && todayDate() == parts[0]) parts[1].toIntOrNull() ?: 0 else 0
    }

    /**
     * Example: 9 gives true and 10 gives false.
     */
    fun isBelowThreshold(count: Int): Boolean = count < threshold
}
