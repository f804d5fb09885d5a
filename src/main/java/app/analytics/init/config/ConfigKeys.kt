/*
 * Holds string keys that are decoded once, when ConfigKeys is first touched, and kept as fields
 * that Java reads as statics. Keys come from two decoders, StringDecoder and NativeStringDecoder,
 * each given an empty array and a number. Two more strings are read from LookupStrings at the same
 * moment and returned by the lookup functions, either directly or through an Accessor instance.
 */
package app.analytics.init.config

import app.core.base.mapper2.AppEnvironment.LookupStrings
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

object ConfigKeys {

    /**
     * Read once during object initialization, so later changes in LookupStrings are not seen by
     * firstLookup or secondLookup.
     */
    private val lookupFirst = LookupStrings.firstString()
    private val lookupSecond = LookupStrings.secondString()

    /**
     * All key fields are computed in declaration order during initialization, and an exception
     * thrown by a decoder here makes ConfigKeys fail to initialize.
     */
    @JvmField val KEY_1 = StringDecoder.decodeString(byteArrayOf(), 121)
    @JvmField val KEY_2 = NativeStringDecoder.decodeString(byteArrayOf(), 101)
    @JvmField val KEY_3 = NativeStringDecoder.decodeString(byteArrayOf(), 100)
    @JvmField val KEY_4 = NativeStringDecoder.decodeString(byteArrayOf(), 74)
    @JvmField val KEY_5 = NativeStringDecoder.decodeString(byteArrayOf(), 20)
    @JvmField val KEY_6 = NativeStringDecoder.decodeString(byteArrayOf(), 180)
    @JvmField val KEY_7 = NativeStringDecoder.decodeString(byteArrayOf(), 228)
    @JvmField val KEY_8 = StringDecoder.decodeString(byteArrayOf(), 6)
    @JvmField val KEY_9 = NativeStringDecoder.decodeString(byteArrayOf(), 77)
    @JvmField val KEY_10 = StringDecoder.decodeString(byteArrayOf(), 211)
    @JvmField val KEY_11 = StringDecoder.decodeString(byteArrayOf(), 42)
    @JvmField val KEY_12 = StringDecoder.decodeString(byteArrayOf(), 247)
    @JvmField val KEY_13 = NativeStringDecoder.decodeString(byteArrayOf(), 138)
    @JvmField val KEY_14 = StringDecoder.decodeString(byteArrayOf(), 149)
    @JvmField val KEY_15 = StringDecoder.decodeString(byteArrayOf(), 24)
    @JvmField val KEY_16 = NativeStringDecoder.decodeString(byteArrayOf(), 95)
    @JvmField val KEY_17 = NativeStringDecoder.decodeString(byteArrayOf(), 238)
    @JvmField val KEY_18 = NativeStringDecoder.decodeString(byteArrayOf(), 92)
    @JvmField val KEY_19 = NativeStringDecoder.decodeString(byteArrayOf(), 182)
    @JvmField val KEY_20 = StringDecoder.decodeString(byteArrayOf(), 253)
    @JvmField val KEY_21 = NativeStringDecoder.decodeString(byteArrayOf(), 94)
    @JvmField val KEY_22 = NativeStringDecoder.decodeString(byteArrayOf(), 67)
    @JvmField val KEY_23 = StringDecoder.decodeString(byteArrayOf(), 35)
    @JvmField val KEY_24 = NativeStringDecoder.decodeString(byteArrayOf(), 63)
    @JvmField val KEY_25 = NativeStringDecoder.decodeString(byteArrayOf(), 166)
    @JvmField val KEY_26 = NativeStringDecoder.decodeString(byteArrayOf(), 106)
    @JvmField val KEY_27 = StringDecoder.decodeString(byteArrayOf(), 185)

    @JvmStatic
    fun firstLookup(): String = lookupFirst

    @JvmStatic
    fun secondLookup(): String = lookupSecond

    @JvmField val accessor = Accessor()

    /**
     * Gives the lookup strings to callers that need an object rather than static calls; each call
     * returns the values cached when ConfigKeys was initialized.
     */
    class Accessor {
        fun firstLookup(): String = ConfigKeys.firstLookup()
        fun secondLookup(): String = ConfigKeys.secondLookup()
    }

}
