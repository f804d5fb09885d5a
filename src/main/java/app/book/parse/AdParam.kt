/*
 * Turns raw text values into display numbers and icons. The AQI helper trims the text, parses it
 * as a float and truncates it, so " 42.7 " gives 42 and unparsable text gives 0, then hands the
 * number to ActivityViewModel.aqiBucket. The wind helper passes the parsed float, or 0f, to
 * ActivityViewModel.beaufortScale. Four resolvers map a condition key to a drawable resource id:
 * the day and default resolvers pick from one drawable set and fall back to ayb, while the night
 * and fallback resolvers pick from another and fall back to sn6. No state is kept between calls,
 * so the functions can be called in any order.
 */
package app.book.parse

import androidx.annotation.DrawableRes
import app.common.text.codec.strings.StringDecoder
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

object AdParam {
    /** The AQI number in the text; 0 when it holds none. */
    @JvmStatic
    fun aqiNumberOf(text: String): Int = text.trim().toFloatOrNull()?.toInt() ?: 0

    /** The AQI level (0 good .. 5 hazardous) of the AQI number in the text. */
    @JvmStatic
    fun aqiLevelOf(raw: String): Int = ActivityViewModel.aqiBucket(aqiNumberOf(raw))

    /** The Beaufort level of the wind speed (m/s) in the text. */
    @JvmStatic
    fun windLevelOf(raw: String): Int = ActivityViewModel.beaufortScale(raw.trim().toFloatOrNull() ?: 0f)

    @DrawableRes
    @JvmStatic
    fun resolveDayIcon(key: String): Int {
        // Branches are tested top to bottom. Each one decodes its key text at call time and
        // compares it with key using String equality. The first equal branch wins, so if two
        // branches decode to the same text, the later one is never reached. A key that matches
        // nothing decodes every branch before it gets ayb.
        return when (key) {
            StringDecoder.decodeString(byteArrayOf(), 68) -> R.drawable.r71
            StringDecoder.decodeString(byteArrayOf(), 51) -> R.drawable.qz1
            StringDecoder.decodeString(byteArrayOf(), 132) -> R.drawable.v94
            StringDecoder.decodeString(byteArrayOf(), 148) -> R.drawable.y6u
            StringDecoder.decodeString(byteArrayOf(), 121) -> R.drawable.uti
            StringDecoder.decodeString(byteArrayOf(), 141) -> R.drawable.ue2
            NativeStringDecoder.decode(byteArrayOf(), 160) -> R.drawable.fu5
            StringDecoder.decodeString(byteArrayOf(), 52) -> R.drawable.k3o
            // ltg is also returned for a second key further down, so two different keys share this
            // icon.
            StringDecoder.decodeString(byteArrayOf(), 198) -> R.drawable.ltg
            StringDecoder.decodeString(byteArrayOf(), 86) -> R.drawable.ba8
            // Known key that still maps to the default icon
            StringDecoder.decodeString(byteArrayOf(), 89) -> R.drawable.ayb
            StringDecoder.decodeString(byteArrayOf(), 208) -> R.drawable.z76
            StringDecoder.decodeString(byteArrayOf(), 103) -> R.drawable.ltg
            StringDecoder.decodeString(byteArrayOf(), 80) -> R.drawable.tbt
            StringDecoder.decodeString(byteArrayOf(), 175) -> R.drawable.b8j
            NativeStringDecoder.decode(byteArrayOf(), 54) -> R.drawable.apy
            NativeStringDecoder.decode(byteArrayOf(), 180) -> R.drawable.l1s
            // Known key that still maps to the default icon
            NativeStringDecoder.decode(byteArrayOf(), 32) -> R.drawable.ayb
            NativeStringDecoder.decode(byteArrayOf(), 190) -> R.drawable.n_s
            // This is the last explicit branch, and it is followed by the catch-all ayb result.
            NativeStringDecoder.decode(byteArrayOf(), 25) -> R.drawable.ntz
            else -> R.drawable.ayb
        }
    }

    /**
     * Night counterpart of resolveDayIcon, built on a separate drawable set.
     */
    @DrawableRes
    @JvmStatic
    fun resolveNightIcon(key: String): Int {
        // Matching works as in resolveDayIcon: first equal branch wins, and decoding is repeated
        // on every call. Here l9u is reached from two keys, and sn6 is both an explicit result and
        // the else result.
        return when (key) {
            StringDecoder.decodeString(byteArrayOf(), 237) -> R.drawable.jus
            StringDecoder.decodeString(byteArrayOf(), 89) -> R.drawable.nzw
            StringDecoder.decodeString(byteArrayOf(), 110) -> R.drawable.mpz
            StringDecoder.decodeString(byteArrayOf(), 108) -> R.drawable.gp
            StringDecoder.decodeString(byteArrayOf(), 240) -> R.drawable.lzj
            StringDecoder.decodeString(byteArrayOf(), 8) -> R.drawable.dwm
            NativeStringDecoder.decode(byteArrayOf(), 166) -> R.drawable.l9u
            NativeStringDecoder.decode(byteArrayOf(), 253) -> R.drawable.b9v
            StringDecoder.decodeString(byteArrayOf(), 95) -> R.drawable.dxx
            // This is the second key that yields l9u.
            NativeStringDecoder.decode(byteArrayOf(), 46) -> R.drawable.l9u
            StringDecoder.decodeString(byteArrayOf(), 20) -> R.drawable.gim
            // Known key that still maps to the default icon
            StringDecoder.decodeString(byteArrayOf(), 173) -> R.drawable.sn6
            StringDecoder.decodeString(byteArrayOf(), 100) -> R.drawable.jiq
            // Known key that still maps to the default icon
            NativeStringDecoder.decode(byteArrayOf(), 69) -> R.drawable.sn6
            NativeStringDecoder.decode(byteArrayOf(), 173) -> R.drawable.lyp
            NativeStringDecoder.decode(byteArrayOf(), 193) -> R.drawable.hoo
            NativeStringDecoder.decode(byteArrayOf(), 145) -> R.drawable.k8k
            StringDecoder.decodeString(byteArrayOf(), 79) -> R.drawable.yeb
            NativeStringDecoder.decode(byteArrayOf(), 14) -> R.drawable.qu0
            NativeStringDecoder.decode(byteArrayOf(), 2) -> R.drawable.vps
            else -> R.drawable.sn6
        }
    }

    @DrawableRes
    @JvmStatic
    fun resolveFallbackIcon(key: String): Int {
        // Returns drawables from the same set as resolveNightIcon and uses the same sn6 default,
        // but its key texts are decoded with their own decoder and argument pairs and in a
        // different order.
        return when (key) {
            NativeStringDecoder.decode(byteArrayOf(), 131) -> R.drawable.lyp
            StringDecoder.decodeString(byteArrayOf(), 225) -> R.drawable.jus
            NativeStringDecoder.decode(byteArrayOf(), 16) -> R.drawable.dwm
            NativeStringDecoder.decode(byteArrayOf(), 225) -> R.drawable.b9v
            StringDecoder.decodeString(byteArrayOf(), 247) -> R.drawable.mpz
            StringDecoder.decodeString(byteArrayOf(), 231) -> R.drawable.lzj
            NativeStringDecoder.decode(byteArrayOf(), 105) -> R.drawable.nzw
            StringDecoder.decodeString(byteArrayOf(), 152) -> R.drawable.l9u
            // Together with the branch above, this gives l9u two keys here, the same as in
            // resolveNightIcon.
            NativeStringDecoder.decode(byteArrayOf(), 137) -> R.drawable.l9u
            NativeStringDecoder.decode(byteArrayOf(), 176) -> R.drawable.jiq
            NativeStringDecoder.decode(byteArrayOf(), 188) -> R.drawable.dxx
            StringDecoder.decodeString(byteArrayOf(), 195) -> R.drawable.qu0
            // Known key that still maps to the default icon
            StringDecoder.decodeString(byteArrayOf(), 251) -> R.drawable.sn6
            StringDecoder.decodeString(byteArrayOf(), 218) -> R.drawable.gim
            NativeStringDecoder.decode(byteArrayOf(), 50) -> R.drawable.hoo
            // Known key that still maps to the default icon
            StringDecoder.decodeString(byteArrayOf(), 22) -> R.drawable.sn6
            StringDecoder.decodeString(byteArrayOf(), 6) -> R.drawable.vps
            NativeStringDecoder.decode(byteArrayOf(), 172) -> R.drawable.yeb
            NativeStringDecoder.decode(byteArrayOf(), 13) -> R.drawable.gp
            NativeStringDecoder.decode(byteArrayOf(), 236) -> R.drawable.k8k
            else -> R.drawable.sn6
        }
    }

    /**
     * Day-set resolver reached through a separate key list, with ayb as its default.
     */
    @DrawableRes
    @JvmStatic
    fun resolveDefaultIcon(key: String): Int {
        // It shares most drawables with resolveDayIcon but has no ltg branch, adds fxs and lo_,
        // and has no explicit ayb branch, so ayb comes only from else.
        return when (key) {
            StringDecoder.decodeString(byteArrayOf(), 33) -> R.drawable.r71
            NativeStringDecoder.decode(byteArrayOf(), 159) -> R.drawable.v94
            StringDecoder.decodeString(byteArrayOf(), 35) -> R.drawable.b8j
            StringDecoder.decodeString(byteArrayOf(), 79) -> R.drawable.uti
            NativeStringDecoder.decode(byteArrayOf(), 198) -> R.drawable.y6u
            NativeStringDecoder.decode(byteArrayOf(), 176) -> R.drawable.k3o
            NativeStringDecoder.decode(byteArrayOf(), 209) -> R.drawable.qz1
            NativeStringDecoder.decode(byteArrayOf(), 215) -> R.drawable.fxs
            // fxs is reached from two keys, one from each decoder. lo_ below is paired the same
            // way.
            StringDecoder.decodeString(byteArrayOf(), 62) -> R.drawable.fxs
            NativeStringDecoder.decode(byteArrayOf(), 198) -> R.drawable.fu5
            NativeStringDecoder.decode(byteArrayOf(), 206) -> R.drawable.ue2
            StringDecoder.decodeString(byteArrayOf(), 23) -> R.drawable.tbt
            StringDecoder.decodeString(byteArrayOf(), 53) -> R.drawable.lo_
            NativeStringDecoder.decode(byteArrayOf(), 108) -> R.drawable.l1s
            NativeStringDecoder.decode(byteArrayOf(), 185) -> R.drawable.n_s
            NativeStringDecoder.decode(byteArrayOf(), 87) -> R.drawable.lo_
            StringDecoder.decodeString(byteArrayOf(), 41) -> R.drawable.ntz
            NativeStringDecoder.decode(byteArrayOf(), 189) -> R.drawable.ba8
            StringDecoder.decodeString(byteArrayOf(), 179) -> R.drawable.apy
            StringDecoder.decodeString(byteArrayOf(), 248) -> R.drawable.z76
            else -> R.drawable.ayb
        }
    }

    /**
     * Keeps the same key-in, drawable-id-out shape as the resolvers, so it can be swapped in where
     * they are called.
     */
    @DrawableRes
    @JvmStatic
    fun placeholderIcon(key: String): Int {
        // Returns 0 whatever the key. In Android, 0 is the null resource id
        // (ResourcesCompat.ID_NULL), so callers get no drawable from it.
        return 0
    }
}
