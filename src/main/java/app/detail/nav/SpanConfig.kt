/*
 * Passes its four arguments unchanged to PlaybackState, defaulting minute to 0 and both flags to
 * false.
 */
package app.detail.nav

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class SpanConfig(hour: Int, minute: Long = 0, second: Boolean = false, third: Boolean = false) : 
    PlaybackState(hour, minute, second, third)
