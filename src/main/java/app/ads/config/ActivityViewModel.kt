/*
 * Turns a table of stored string values into ad on/off decisions by comparing each value against a
 * fixed decoded constant. isAdEnabled asks RomUtils about the device ROM and picks one check. Each
 * check reads its key through getValue, which reads cachedValues. loadConfig is left to
 * subclasses, and until cachedValues holds values every check sees only the getValue fallback.
 */
package app.ads.config

import app.device.RomUtils
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

abstract class ActivityViewModel {
    /**
     * A LinkedHashMap keeps insertion order, so keys lists these five keys in the order written
     * here.
     */
    val adCodes: LinkedHashMap<String, String> = linkedMapOf(
        StringDecoder.decodeString(byteArrayOf(), 16) to StringDecoder.decodeString(byteArrayOf(), 104),
        StringDecoder.decodeString(byteArrayOf(), 194) to NativeStringDecoder.decodeString(byteArrayOf(), 63),
        NativeStringDecoder.decodeString(byteArrayOf(), 37) to StringDecoder.decodeString(byteArrayOf(), 190),
        StringDecoder.decodeString(byteArrayOf(), 18) to StringDecoder.decodeString(byteArrayOf(), 173),
        NativeStringDecoder.decodeString(byteArrayOf(), 124) to NativeStringDecoder.decodeString(byteArrayOf(), 13)
    )

    /**
     * This map is mutable and unsynchronised, and the checks read it only through getValue.
     */
    val cachedValues = HashMap<String, String>()
    val keys: List<String> = adCodes.keys.toList()

    abstract fun loadConfig()

    // Picks the switch that belongs to the device's ROM.
    fun isAdEnabled(): Boolean {
        // Branches are tested top-down and the first match wins, so a device that passes several
        // ROM tests uses the earliest one.
        return when {
            RomUtils.isUnnamedEmui() -> isEnabledForEmui()
            // This calls get(0), which throws if honorBrands is empty, so that list must hold at
            // least one entry.
            RomUtils.honorBrands.get(0) == RomUtils.getRomInfo().emuiBrands -> isEnabledForHonor()
            RomUtils.isEmptyBrandRom() -> isEnabledForEmptyBrandRom()
            RomUtils.isOppo() -> isEnabledForOppo()
            else -> getValue(RomUtils.getRomInfo().emuiBrands) == StringDecoder.decodeString(byteArrayOf(), 0)
        }
    }

    fun isEnabledForHonor(): Boolean {
        return getValue(NativeStringDecoder.decodeString(byteArrayOf(), 234)) == NativeStringDecoder.decodeString(byteArrayOf(), 178)
    }

    fun isEnabledForOppo(): Boolean {
        return getValue(NativeStringDecoder.decodeString(byteArrayOf(), 39)) == StringDecoder.decodeString(byteArrayOf(), 255)
    }

    /**
     * isAdEnabled never selects this check, so callers must invoke it directly.
     */
    fun isAlternateEnabled(): Boolean {
        return getValue(StringDecoder.decodeString(byteArrayOf(), 135)) == NativeStringDecoder.decodeString(byteArrayOf(), 39)
    }

    fun isEnabledForEmui(): Boolean {
        return getValue(NativeStringDecoder.decodeString(byteArrayOf(), 16)) == NativeStringDecoder.decodeString(byteArrayOf(), 99)
    }

    fun isEnabledForEmptyBrandRom(): Boolean {
        return getValue(NativeStringDecoder.decodeString(byteArrayOf(), 196)) == NativeStringDecoder.decodeString(byteArrayOf(), 159)
    }

    /**
     * A missing key and an empty value both yield the same decoded fallback, so callers never get
     * null or an empty string.
     */
    fun getValue(key: String): String {
        return cachedValues[key]?.takeIf { it.isNotEmpty() } ?: StringDecoder.decodeString(byteArrayOf(), 163)
    }
}
