@file:JvmName("DimenUtils")

package app.net.hostcheck

import android.content.res.Resources
import kotlin.math.roundToInt

/** dp to whole pixels with the system display density (what DimenUtilsKt computes). */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
