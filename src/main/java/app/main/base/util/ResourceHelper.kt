package app.main.base.util

import app.storage.util.DensityUtils

object ResourceHelper {
    /** dp to whole pixels. */
    fun dp(value: Float): Int = DensityUtils.dpToPx(value)
}
