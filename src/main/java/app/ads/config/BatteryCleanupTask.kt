package app.ads.config

import com.y.nativecodec.NativeStringDecoder
import app.core.strings.codec.runtime.StringDecoder
import app.core.text.util.TextBuilder
import app.json.annotations.naming.JsonKey

/**
 * Ad configuration with four tab entries.
 */
class BatteryCleanupTask {

    class TabInfo {
        @JsonKey("type")
        var type: String = ""

        @JsonKey("sdkType")
        var sdkType: String = ""

        @JsonKey("sdkAppid")
        var sdkAppid: String = ""

        @JsonKey("sdkCode")
        var sdkCode: String = ""

        @JsonKey("promoteld")
        var promoteId: String = ""

        override fun equals(other: Any?): Boolean {
            return if (other is TabInfo) {
                this.type == other.type &&
                        this.sdkType == other.sdkType &&
                        this.sdkAppid == other.sdkAppid &&
                        this.sdkCode == other.sdkCode
            } else {
                super.equals(other)
            }
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * (result * 31 + sdkType.hashCode()) + sdkAppid.hashCode()
            return result * 31 + sdkCode.hashCode()
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decodeString(byteArrayOf(), 98)).append(type)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 68)).append(sdkType)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 38)).append(sdkAppid)
                .append(StringDecoder.decodeString(byteArrayOf(), 111)).append(sdkCode)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 74)).append(promoteId)
            return TextBuilder.appendDecoded(byteArrayOf(-35, -12), 133, builder)
        }
    }

    companion object {
        @JvmField
        val constantOne = NativeStringDecoder.decodeString(byteArrayOf(), 141)
        @JvmField
        val constantTwo = NativeStringDecoder.decodeString(byteArrayOf(), 157)
        @JvmField
        val constantThree = NativeStringDecoder.decodeString(byteArrayOf(), 205)
        @JvmField
        val constantFour = StringDecoder.decodeString(byteArrayOf(), 125)
        @JvmField
        val constantFive = NativeStringDecoder.decodeString(byteArrayOf(), 144)
        @JvmField
        val constantSix = NativeStringDecoder.decodeString(byteArrayOf(), 37)
    }

    @JsonKey("tab2")
    var tab2: TabInfo? = null

    @JsonKey("tab4")
    var tab4: TabInfo? = null

    @JsonKey("tab1")
    var tab1: TabInfo? = null

    @JsonKey("tab3")
    var tab3: TabInfo? = null
}
