/*
 * Holds one action report that Gson maps to and from JSON through the SerializedName annotations.
 * Most string defaults and all toString labels come from the two string decoders. The helper
 * methods test or parse the current field values without changing them.
 */
package app.config

import com.google.gson.annotations.SerializedName
import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder

data class ActionReport(
    @SerializedName("atCtr")
    var atCounter: String? = null,
    @SerializedName("atTime")
    var atTime: Long = 0L,
    @SerializedName("reportCtr")
    var reportCounter: String? = StringDecoder.decode(byteArrayOf(), 69),
    @SerializedName("actType")
    var actionType: String = NativeStringDecoder.decode(byteArrayOf(), 52),
    @SerializedName("sfCtr")
    var sfCounter: String? = NativeStringDecoder.decode(byteArrayOf(), 219),
    @SerializedName("scit")
    var scit: String? = StringDecoder.decode(byteArrayOf(), 27)
) {
    /**
     * Uses Kotlin ==, so a null atCounter gives false unless the decoded reference is also null.
     */
    fun isAtCounterDefault(): Boolean {
        return atCounter == StringDecoder.decode(byteArrayOf(), 61)
    }

    /**
     * Returns true only when reportCounter equals the decoded string exactly. It does not
     * separately test for null.
     */
    fun isReportCounterSet(): Boolean {
        return reportCounter == StringDecoder.decode(byteArrayOf(), 179)
    }

    /**
     * Any parse failure, such as "12x" or a value beyond the Int range, yields 0, so 0 cannot be
     * told apart from a real "0".
     */
    fun parseActionType(): Int {
        return try {
            actionType.toInt()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Joins decoded labels with each field in declaration order and closes with ')'. Null fields
     * print as "null".
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 68) + atCounter +
            NativeStringDecoder.decode(byteArrayOf(), 236) + atTime +
            StringDecoder.decode(byteArrayOf(), 66) + reportCounter +
            NativeStringDecoder.decode(byteArrayOf(), 21) + actionType +
            NativeStringDecoder.decode(byteArrayOf(), 29) + sfCounter +
            StringDecoder.decode(byteArrayOf(), 7) + scit + ')'
    }
}
