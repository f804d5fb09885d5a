package app.net.status

import android.content.res.Resources
import kotlin.math.roundToInt

/** Display sizes from the system's display metrics, for code that has no context at hand. */
object DisplayUtils {

    /** [dp] in whole pixels. */
    @JvmStatic
    fun getDimension2(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
