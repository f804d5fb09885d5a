/*
 * Holds a launch configuration that Gson fills from JSON, with each serialized key bound to a
 * string field and some defaults taken from decoder calls. Derived booleans each compare one field
 * against a string returned by StringDecoder or NativeStringDecoder, so their results depend on
 * those calls giving the same value every time. The checks treat null and empty differently: two
 * treat null as true, several turn empty into null before comparing, and the rest compare the raw
 * field. toString joins only a subset of fields.
 */
package app.ads.config

import app.common.text.codec.strings.StringDecoder
import com.google.gson.annotations.SerializedName
import com.y.nativecodec.NativeStringDecoder

/**
 * 启动配置数据类
 */
data class LaunchConfig(
    @SerializedName("tool") var tool: String?,
    @SerializedName("n1") var name1: String?,
    @SerializedName("o1") var option1: String?,
    @SerializedName("phone") var phone: String? = "",
    @SerializedName("ggl") var googleId: String? = "",
    @SerializedName("ccy") var currency: String? = "",
    @SerializedName("wd") var withdraw: String? = "",
    @SerializedName("lottery") var lottery: String? = "",
    @SerializedName("yx") var yxChannel: String? = "",
    @SerializedName("p1") var param1: String? = "",
    @SerializedName("csy") var csyCode: String? = "",
    @SerializedName("r_enable") var rEnable: String? = StringDecoder.decode(byteArrayOf(), 132),
    @SerializedName("r_enable2") var rEnable2: String? = NativeStringDecoder.decode(byteArrayOf(), 227),
    @SerializedName("r_report") var rReport: String? = StringDecoder.decode(byteArrayOf(), 128),
    @SerializedName("c_enable") var cEnable: String? = NativeStringDecoder.decode(byteArrayOf(), 62),
    @SerializedName("z_enable") var zEnable: String = NativeStringDecoder.decode(byteArrayOf(), 164),
    @SerializedName("z_actType") var zActType: String = NativeStringDecoder.decode(byteArrayOf(), 218),
) {

    // ── 派生判定 ─────────────────────────────

    /** ggl 是否等于约定值 */
    val isGoogleIdEnabled: Boolean get() = googleId == StringDecoder.decode(byteArrayOf(), 242)

    /** z_enable 是否不等于约定值 */
    val isZEnabled: Boolean get() = zEnable != NativeStringDecoder.decode(byteArrayOf(), 18)

    /** n1 是否等于约定值 */
    val isName1Enabled: Boolean get() = name1 == NativeStringDecoder.decode(byteArrayOf(), 147)

    /** tool 是否等于约定值 */
    val isToolValid: Boolean get() = tool == NativeStringDecoder.decode(byteArrayOf(), 223)

    /** r_enable 是否等于约定值；为 null 时返回 true */
    fun isREnableSet(): Boolean {
        // The elvis with return exits with true as soon as rEnable is null, so the decoder is
        // never called in that case. Any non-null value, including an empty string, goes to the
        // equality test as is, unlike hasCEnable, which turns empty into null first.
        return (rEnable ?: return true) == StringDecoder.decode(byteArrayOf(), 201)
    }

    /** ccy 是否等于约定值 */
    val isCurrencyEnabled: Boolean get() = currency == NativeStringDecoder.decode(byteArrayOf(), 105)

    /** lottery 是否等于约定值 */
    val isLotteryEnabled: Boolean get() = lottery == StringDecoder.decode(byteArrayOf(), 82)

    /** c_enable 非空且等于约定值 */
    fun hasCEnable(): Boolean = cEnable?.takeIf { it.isNotEmpty() } == NativeStringDecoder.decode(byteArrayOf(), 227)

    /** phone 是否等于约定值 */
    val isPhoneEnabled: Boolean get() = phone == StringDecoder.decode(byteArrayOf(), 180)

    /** wd 是否等于约定值 */
    val isWithdrawEnabled: Boolean get() = withdraw == StringDecoder.decode(byteArrayOf(), 88)

    /** r_report 非空且等于约定值 */
    fun hasRReport(): Boolean = rReport?.takeIf { it.isNotEmpty() } == StringDecoder.decode(byteArrayOf(), 57)

    /** yx 为空时返回 true，否则是否等于约定值 */
    val isYxChannelEnabled: Boolean get() = yxChannel?.takeIf { it.isNotEmpty() }?.let { it == StringDecoder.decode(byteArrayOf(), 158) } ?: true

    /** csy 非空且等于约定值 */
    val isCsyCodeEnabled: Boolean get() = csyCode?.takeIf { it.isNotEmpty() } == NativeStringDecoder.decode(byteArrayOf(), 154)

    /** r_enable2 是否等于约定值；为 null 时返回 true */
    fun isREnable2Set(): Boolean {
        // Uses the same null-means-true rule as isREnableSet, applied to rEnable2. A non-null
        // value, empty or not, is compared directly with the StringDecoder result for argument 27.
        return (rEnable2 ?: return true) == StringDecoder.decode(byteArrayOf(), 27)
    }

    /**
     * Compares param1 as is, with no null or empty handling, unlike isCsyCodeEnabled. hasRReport
     * makes the same StringDecoder call with argument 57, so both check against the same returned
     * string.
     */
    val isParam1Enabled: Boolean get() = param1 == StringDecoder.decode(byteArrayOf(), 57)

    // 只输出部分字段
    override fun toString(): String =
        NativeStringDecoder.decode(byteArrayOf(), 166) + tool +
            StringDecoder.decode(byteArrayOf(), 13) + name1 +
            NativeStringDecoder.decode(byteArrayOf(), 176) + option1 +
            StringDecoder.decode(byteArrayOf(), 244) + phone +
            NativeStringDecoder.decode(byteArrayOf(), 242) + lottery +
            NativeStringDecoder.decode(byteArrayOf(), 44) + googleId +
            NativeStringDecoder.decode(byteArrayOf(), 105) + currency +
            StringDecoder.decode(byteArrayOf(), 176) + yxChannel +
            NativeStringDecoder.decode(byteArrayOf(), 97) + param1 +
            StringDecoder.decode(byteArrayOf(), 193) + csyCode
}
