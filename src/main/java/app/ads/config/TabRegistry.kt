/*
 * Gson fills the four tab fields from the JSON names tab1 to tab4. A tab absent from the JSON
 * stays null, and within a TabInfo a missing string keeps its empty default. The companion exposes
 * six decoded strings as static Java fields.
 */
package app.ads.config

import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import com.google.gson.annotations.SerializedName

/**
 * Ad configuration with four tab entries.
 */
class TabRegistry {

    class TabInfo {
        @SerializedName("type")
        var type: String = ""

        @SerializedName("sdkType")
        var sdkType: String = ""

        @SerializedName("sdkAppid")
        var sdkAppid: String = ""

        @SerializedName("sdkCode")
        var sdkCode: String = ""

        /**
         * The JSON name is taken exactly as written in this annotation, and entries must use it
         * for promoteId to be filled.
         */
        @SerializedName("promoteld")
        var promoteId: String = ""

        /**
         * promoteId is left out of equality, so two entries that differ only in it are equal.
         * Anything that is not a TabInfo falls back to identity and so is unequal.
         */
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
            // This works out to type*31^3 + sdkType*31^2 + sdkAppid*31 + sdkCode, over the same
            // four fields that equals compares.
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
            // The builder with the labelled fields is passed to TextBuilder.appendDecoded, whose
            // result is the returned text.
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

    @SerializedName("tab2")
    var tab2: TabInfo? = null

    @SerializedName("tab4")
    var tab4: TabInfo? = null

    @SerializedName("tab1")
    var tab1: TabInfo? = null

    @SerializedName("tab3")
    var tab3: TabInfo? = null
}
