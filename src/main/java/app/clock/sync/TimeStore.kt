/*
 * Persists a TimeSample as one string in PreferenceStore and reads it back. saveSample writes
 * serverTime, wallClockMillis and elapsedRealtime, in that order and joined with '|', under the
 * key it receives. parseSample reads that key, splits the text on a separator string and rebuilds
 * the sample only when exactly three fields parse as Long. Each step is logged through
 * TaggedLogger. A missing, malformed or non-numeric value yields null instead of an exception.
 */
package app.clock.sync

import app.log.TaggedLogger
import app.preferences2.PreferenceStore
import app.storage.util.ValueHolder
import app.core.text.codec.TextDecoder
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

object TimeStore {

    /** The store itself, for callers that write `TimeStore.instance`. */
    val instance: TimeStore
        get() = this

    private val keyPrefix = StringDecoder.decodeString(byteArrayOf(), 152)
    @JvmField
    val logTag = StringDecoder.decodeString(byteArrayOf(), 43)
    @JvmField
    val separator = NativeStringDecoder.decode(byteArrayOf(), 169)
    @JvmField
    val fileName = StringDecoder.decodeString(byteArrayOf(), 230)

    /**
     * The parameter is the preference key, and it also appears in the log message. The method
     * returns true whatever putString does.
     */
    fun saveSample(preferenceStore: String, timeSample: TimeSample): Boolean {
        val tag = StringDecoder.decodeString(byteArrayOf(), 239)
        val builder = StringBuilder()
        TextDecoder.appendWith(byteArrayOf(), 254, builder, preferenceStore)
        TaggedLogger.log(ValueHolder, tag, builder.append(NativeStringDecoder.decode(byteArrayOf(), 208)).append(timeSample).toString())
        // Example: serverTime 1700, wallClockMillis 1650 and elapsedRealtime 900 are stored as
        // "1700|1650|900".
        val rawOffset = timeSample.serverTime.toString() +
                "|" +
                timeSample.wallClockMillis.toString() +
                "|" +
                timeSample.elapsedRealtime.toString()
        PreferenceStore.putString(preferenceStore, rawOffset)
        return true
    }

    fun parseSample(s: String): TimeSample? {
        TaggedLogger.log(ValueHolder, NativeStringDecoder.decode(byteArrayOf(), 255), TextDecoder.buildWith(byteArrayOf(), 108, StringBuilder(), s))
        // An absent key reads as the empty default and is handled the same way as a blank stored
        // value.
        val rawValue = PreferenceStore.getString2(s, "")
        TaggedLogger.log(ValueHolder, NativeStringDecoder.decode(byteArrayOf(), 254), TextDecoder.buildWith(byteArrayOf(), 250, StringBuilder(), rawValue))
        if (rawValue.isEmpty()) {
            TaggedLogger.log(ValueHolder, StringDecoder.decodeString(byteArrayOf(), 28), NativeStringDecoder.decode(byteArrayOf(), 159))
            return null
        }
        val rawValues = rawValue.split(NativeStringDecoder.decode(byteArrayOf(), 219))
        // Any field count other than three is rejected before parsing, for example a value that
        // contains an extra separator.
        if (rawValues.size != 3) {
            TaggedLogger.log(
                ValueHolder,
                StringDecoder.decodeString(byteArrayOf(), 94),
                TextDecoder.buildDecoded(byteArrayOf(), 207, StringBuilder().append(StringDecoder.decodeString(byteArrayOf(), 103)).append(rawValues.size))
            )
            return null
        }

        // toLongOrNull turns a non-numeric or out-of-range field into null instead of throwing.
        val serverTime = rawValues[0].toLongOrNull()
        val wallClockMillis = rawValues[1].toLongOrNull()
        val elapsedRealtime = rawValues[2].toLongOrNull()

        // A single bad field rejects the whole sample, so no partly filled sample is ever
        // returned.
        if (serverTime == null || wallClockMillis == null || elapsedRealtime == null) {
            TaggedLogger.log(ValueHolder, NativeStringDecoder.decode(byteArrayOf(), 210), StringDecoder.decodeString(byteArrayOf(), 39))
            return null
        }

        val timeSample = TimeSample()
        timeSample.serverTime = serverTime
        timeSample.wallClockMillis = wallClockMillis
        timeSample.elapsedRealtime = elapsedRealtime
        TaggedLogger.log(ValueHolder, StringDecoder.decodeString(byteArrayOf(), 231), StringDecoder.decodeString(byteArrayOf(), 205) + timeSample)
        return timeSample
    }
}
