package app.battery.charge.util

import androidx.core.graphics.ColorUtils

/** Mixes two colours: [fraction] 0 gives [from], 1 gives [to]. */
object ColorBlender {
    fun blend(fraction: Float, from: Int, to: Int): Int = ColorUtils.blendARGB(from, to, fraction)
}
