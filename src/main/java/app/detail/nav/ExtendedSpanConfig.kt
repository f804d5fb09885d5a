/*
 * Passes all five arguments unchanged to PlaybackState; unlike SpanConfig, it also forwards
 * seconds, which defaults to 0.
 */
package app.detail.nav

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class ExtendedSpanConfig(hour: Int, minute: Long = 0, second: Boolean = false, third: Boolean = false, seconds: Int = 0) :
    PlaybackState(hour, minute, second, third, seconds)
