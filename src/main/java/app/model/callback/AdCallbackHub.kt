/*
 * Converts between pixels and dp or sp using the context's display metrics, rounding by adding 0.5
 * before truncating to Int.
 */
package app.model.callback

import android.content.Context

object AdCallbackHub {
    fun pxToDp(context: Context, px: Float): Int =
        (px / context.resources.displayMetrics.density + 0.5f).toInt()

    fun pxToSp(context: Context, px: Float): Int =
        (px / context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

    fun spToPx(context: Context, sp: Float): Int =
        (sp * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

    /**
     * For example, dp 10 at density 2.75 gives 27.5, plus 0.5 is 28.0, so 28.
     */
    fun dpToPx(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
