/*
 * Holds display switches that Gson reads from JSON. Each switch is a string with a decoded
 * default, alongside an Int limit defaulting to 28. Every constructor parameter has a default, so
 * Kotlin emits a no-argument constructor and keys missing from the JSON keep these defaults. The
 * boolean getters compare a field to a separately decoded value.
 */
package app.config

import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder
import com.google.gson.annotations.SerializedName

data class ShowConfig(
    @SerializedName("showPrivacy")
    var showPrivacy: String? = StringDecoder.decode(byteArrayOf(), 188),
    @SerializedName("showWallpaper")
    var showWallpaper: String? = NativeStringDecoder.decode(byteArrayOf(), 174),
    @SerializedName("showPermission")
    var showPermission: String? = NativeStringDecoder.decode(byteArrayOf(), 228),
    @SerializedName("a")
    var optionA: String? = NativeStringDecoder.decode(byteArrayOf(), 245),
    @SerializedName("b")
    var optionB: String? = StringDecoder.decode(byteArrayOf(), 248),
    @SerializedName("permissionCtr")
    var permissionCounter: String = NativeStringDecoder.decode(byteArrayOf(), 198),
    @SerializedName("permissionTimeoutInit")
    var permissionTimeoutInit: String? = null,
    @SerializedName("maxPerSdk")
    var maxPerSdk: Int = 28,
    @SerializedName("showWidget")
    var showWidget: String? = StringDecoder.decode(byteArrayOf(), 244),
    @SerializedName("showFService")
    var showFService: String? = StringDecoder.decode(byteArrayOf(), 90)
) {
    /**
     * 隐私弹窗开关
     */
    fun isShowPrivacy(): Boolean {
        // This is an exact, case-sensitive equality check, so any value that differs from the
        // decoded one reads as off.
        return showPrivacy == StringDecoder.decode(byteArrayOf(), 246)
    }

    /**
     * 权限弹窗开关
     */
    fun isShowPermission(): Boolean {
        return showPermission == StringDecoder.decode(byteArrayOf(), 211)
    }

    fun isOptionA(): Boolean {
        // Uses the same exact-match rule, applied to the field bound to JSON key "a".
        return optionA == NativeStringDecoder.decode(byteArrayOf(), 161)
    }

    /**
     * 设置壁纸开关
     */
    fun isShowWallpaper(): Boolean {
        // The match value comes from a different decode call than the field's default, so the
        // default reads as on only if both decode to the same text.
        return showWallpaper == NativeStringDecoder.decode(byteArrayOf(), 249)
    }

    // Only the first four settings are included.
    override fun toString(): String {
        // Each field follows a decoded label and the result ends with a closing parenthesis. A
        // null field prints as "null".
        return "${StringDecoder.decode(byteArrayOf(), 5)}$showPrivacy" +
                "${StringDecoder.decode(byteArrayOf(), 82)}$showWallpaper" +
                "${StringDecoder.decode(byteArrayOf(), 95)}$showPermission" +
                "${StringDecoder.decode(byteArrayOf(), 121)}$optionA)"
    }
}
