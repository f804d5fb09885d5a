package app.fontscale.config.session

import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder
import com.google.gson.annotations.SerializedName

class CpuAdSetting(val id: String) {
    companion object {
        const val VALUE_ZERO = 0
        const val VALUE_ONE = 1
        const val VALUE_TWO = 2

        @JvmField
        val STRING_ONE = NativeStringDecoder.decode(byteArrayOf(), 159)
        @JvmField
        val STRING_TWO = StringDecoder.decodeString(byteArrayOf(), 70)

        @JvmField
        val STRING_THREE = NativeStringDecoder.decode(byteArrayOf(), 27)
    }


    var name: String = ""

    /** The content source's kind: the news page's kind shows the content SDK's news page. */
    var type: String = ""

    /** The key the news page's stored channel is kept under. */
    var channelKey: String = ""

    var extra: String = StringDecoder.decodeString(byteArrayOf(), 198)

    var appIdInfo: AppIdInfo? = null
    var adAppInfo: AdAppInfo? = null

    // 判断 id 是否相同
    fun hasId(id: String): Boolean {
        return this.id == id
    }

    data class AppIdInfo(
            @SerializedName("appid")
            val appid: String?
    )

    data class AdAppInfo(
            @SerializedName("appid")
            val appid: String?,
            @SerializedName("code")
            val code: String
    )
}
