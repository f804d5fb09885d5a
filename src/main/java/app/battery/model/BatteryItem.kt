/*
 * A battery list entry that passes its constructor arguments to PlaybackState and maps its integer
 * type to display text. BatteryItemAdapter uses its type, index and getTitle() to draw a row.
 */
package app.battery.model

import android.annotation.SuppressLint
import app.common.text.codec.strings.StringDecoder
import app.detail.nav.PlaybackState
import app.net.status.ResourceHelper
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

/**
 * Silences the lint check that a Parcelable class declares a CREATOR field.
 */
@SuppressLint("ParcelCreator")
class BatteryItem(
    type: Int,
    updateTime: Long = 0L,
    autoPlay: Boolean = false,
    repeatAll: Boolean = false,
    index: Int = 0
) : PlaybackState(type, updateTime, autoPlay, repeatAll, index) {

    /**
     * Mutable selection flag, false for each new instance.
     */
    var selected = false

    // Types 111..811 take their title from resources, types 101..108 have a built-in one.
    fun getTitle(): CharSequence {
        // Any type outside the listed values gets an empty title.
        return when (type) {
            611 -> ResourceHelper.getString(R.string.fkk)
            411 -> ResourceHelper.getString(R.string.zlj)
            711 -> ResourceHelper.getString(R.string.g7h)
            811 -> ResourceHelper.getString(R.string.elg)
            211 -> ResourceHelper.getString(R.string.k8l)
            511 -> ResourceHelper.getString(R.string.rbq)
            311 -> ResourceHelper.getString(R.string.t01)
            111 -> ResourceHelper.getString(R.string.w6q)
            101 -> StringDecoder.decode(byteArrayOf(), 30)
            102 -> NativeStringDecoder.decode(byteArrayOf(), 166)
            104 -> NativeStringDecoder.decode(byteArrayOf(), 247)
            105 -> NativeStringDecoder.decode(byteArrayOf(), 1)
            107 -> StringDecoder.decode(byteArrayOf(), 125)
            108 -> NativeStringDecoder.decode(byteArrayOf(), 206)
            else -> ""
        }
    }

    /**
     * Only types 111, 211, 311, 411, 511, 611 and 711 have a description; 811, the 101 to 108
     * types and any other value give an empty string.
     */
    fun getDescription(): CharSequence {
        return when (type) {
            111 -> NativeStringDecoder.decode(byteArrayOf(), 178)
            411 -> NativeStringDecoder.decode(byteArrayOf(), 91)
            511 -> NativeStringDecoder.decode(byteArrayOf(), 242)
            711 -> NativeStringDecoder.decode(byteArrayOf(), 80)
            211 -> NativeStringDecoder.decode(byteArrayOf(), 60)
            611 -> StringDecoder.decode(byteArrayOf(), 157)
            311 -> StringDecoder.decode(byteArrayOf(), 49)
            else -> ""
        }
    }

}
