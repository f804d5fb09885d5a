/*
 * Supplies twenty fixed strings and a string-to-string lookup, each produced by passing a byte
 * array and an integer to StringDecoder or NativeStringDecoder. The constants are computed once,
 * when the companion object is first initialized, while mapKey decodes its keys and values again
 * on every call. Java callers read the constants as static fields of ItemOffset.
 */
package app.environment

import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

class ItemOffset {
    companion object {
        @JvmField
        val TEXT_01: String = NativeStringDecoder.decodeString(byteArrayOf(), 18)
        @JvmField
        val TEXT_02: String = NativeStringDecoder.decodeString(byteArrayOf(), 47)
        @JvmField
        val TEXT_03: String = NativeStringDecoder.decodeString(byteArrayOf(), 42)
        @JvmField
        val TEXT_04: String = NativeStringDecoder.decodeString(byteArrayOf(), 215)
        /**
         * TEXT_05 uses StringDecoder rather than NativeStringDecoder; changing the decoder while
         * keeping the integer changes which routine produces the value.
         */
        @JvmField
        val TEXT_05: String = StringDecoder.decodeString(byteArrayOf(), 28)
        @JvmField
        val TEXT_06: String = StringDecoder.decodeString(byteArrayOf(), 122)
        @JvmField
        val TEXT_07: String = NativeStringDecoder.decodeString(byteArrayOf(), 253)
        @JvmField
        val TEXT_08: String = NativeStringDecoder.decodeString(byteArrayOf(), 8)
        @JvmField
        val TEXT_09: String = NativeStringDecoder.decodeString(byteArrayOf(), 183)
        @JvmField
        val TEXT_10: String = NativeStringDecoder.decodeString(byteArrayOf(), 103)
        @JvmField
        val TEXT_11: String = NativeStringDecoder.decodeString(byteArrayOf(), 126)
        @JvmField
        val TEXT_12: String = StringDecoder.decodeString(byteArrayOf(), 162)
        @JvmField
        val TEXT_13: String = NativeStringDecoder.decodeString(byteArrayOf(), 68)
        @JvmField
        val TEXT_14: String = StringDecoder.decodeString(byteArrayOf(), 61)
        @JvmField
        val TEXT_15: String = NativeStringDecoder.decodeString(byteArrayOf(), 236)
        @JvmField
        val TEXT_16: String = NativeStringDecoder.decodeString(byteArrayOf(), 127)
        @JvmField
        val TEXT_17: String = NativeStringDecoder.decodeString(byteArrayOf(), 95)
        @JvmField
        val TEXT_18: String = StringDecoder.decodeString(byteArrayOf(), 224)
        @JvmField
        val TEXT_19: String = StringDecoder.decodeString(byteArrayOf(), 132)
        @JvmField
        val TEXT_20: String = NativeStringDecoder.decodeString(byteArrayOf(), 220)

        // Returns the value paired with a known key; any other key gets the default value.
        fun mapKey(s: String): String {
            // The when compares s with each key using String equals, from top to bottom, and
            // decodes a key only once its branch is reached. An unmatched input therefore runs all
            // twenty key decodes plus the default decode. If two keys decode to the same text,
            // only the upper branch can ever match.
            return when (s) {
                NativeStringDecoder.decodeString(byteArrayOf(), 165) -> NativeStringDecoder.decodeString(byteArrayOf(), 7)
                StringDecoder.decodeString(byteArrayOf(), 131) -> NativeStringDecoder.decodeString(byteArrayOf(), 116)
                NativeStringDecoder.decodeString(byteArrayOf(), 35) -> StringDecoder.decodeString(byteArrayOf(), 53)
                NativeStringDecoder.decodeString(byteArrayOf(), 178) -> StringDecoder.decodeString(byteArrayOf(), 151)
                // Calls NativeStringDecoder with the same arguments as the initializer of TEXT_01,
                // but decodes again instead of reading that field.
                NativeStringDecoder.decodeString(byteArrayOf(), 18) -> StringDecoder.decodeString(byteArrayOf(), 120)
                NativeStringDecoder.decodeString(byteArrayOf(), 124) -> StringDecoder.decodeString(byteArrayOf(), 72)
                NativeStringDecoder.decodeString(byteArrayOf(), 92) -> NativeStringDecoder.decodeString(byteArrayOf(), 157)
                StringDecoder.decodeString(byteArrayOf(), 0) -> NativeStringDecoder.decodeString(byteArrayOf(), 230)
                NativeStringDecoder.decodeString(byteArrayOf(), 74) -> StringDecoder.decodeString(byteArrayOf(), 117)
                NativeStringDecoder.decodeString(byteArrayOf(), 112) -> NativeStringDecoder.decodeString(byteArrayOf(), 210)
                NativeStringDecoder.decodeString(byteArrayOf(), 140) -> NativeStringDecoder.decodeString(byteArrayOf(), 156)
                NativeStringDecoder.decodeString(byteArrayOf(), 196) -> NativeStringDecoder.decodeString(byteArrayOf(), 19)
                StringDecoder.decodeString(byteArrayOf(), 26) -> StringDecoder.decodeString(byteArrayOf(), 59)
                StringDecoder.decodeString(byteArrayOf(), 196) -> NativeStringDecoder.decodeString(byteArrayOf(), 191)
                NativeStringDecoder.decodeString(byteArrayOf(), 31) -> NativeStringDecoder.decodeString(byteArrayOf(), 247)
                NativeStringDecoder.decodeString(byteArrayOf(), 208) -> StringDecoder.decodeString(byteArrayOf(), 147)
                StringDecoder.decodeString(byteArrayOf(), 104) -> NativeStringDecoder.decodeString(byteArrayOf(), 96)
                StringDecoder.decodeString(byteArrayOf(), 151) -> NativeStringDecoder.decodeString(byteArrayOf(), 60)
                StringDecoder.decodeString(byteArrayOf(), 140) -> NativeStringDecoder.decodeString(byteArrayOf(), 242)
                // This is the last keyed branch; pairs added below it still take priority over the
                // else default, but a key that repeats an earlier one is never reached.
                NativeStringDecoder.decodeString(byteArrayOf(), 239) -> NativeStringDecoder.decodeString(byteArrayOf(), 105)
                else -> NativeStringDecoder.decodeString(byteArrayOf(), 200)
            }
        }
    }
}
