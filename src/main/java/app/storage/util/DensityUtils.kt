/*
 * Converts between dp, sp, px and other TypedValue units, and measures views outside a layout
 * pass. Methods taking a Context use that context's density; the others read Resources.getSystem()
 * metrics. Integer results add 0.5 before truncating, which rounds non-negative values to nearest.
 */
package app.storage.util

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup

object DensityUtils {

    /** dp to px with the given context's density. */
    @JvmStatic
    fun dpToPx(context: android.content.Context, dp: Int): Int {
        val scale = context.resources.displayMetrics.density
        // For example 10dp at density 2.625 gives 26.25 + 0.5 = 26.75, truncated to 26.
        return (dp * scale + 0.5f).toInt()
    }

    /** dp to px with the given context's density, as a float. */
    @JvmStatic
    fun toPixels(context: android.content.Context, dp: Int): Float =
        dp * context.resources.displayMetrics.density

    @JvmStatic
    fun dp2px(dpValue: Float): Int = dpToPx(dpValue)

    /**
     * dp转px
     */
    fun dpToPx(dpValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    fun pxToDp(pxValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // Inverse of dpToPx: 63px at density 2.625 is 24.0 + 0.5, truncated to 24.
        return (pxValue / scale + 0.5f).toInt()
    }

    fun getViewWidth(view: View): Int {
        return measureView(view)[0]
    }

    fun pxToSp(pxValue: Float): Int {
        // scaledDensity includes the user's font scale, so sp and dp conversions differ when that
        // scale is not 1.
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return (pxValue / fontScale + 0.5f).toInt()
    }

    /**
     * Parent spec 0 makes fixed widths EXACTLY and MATCH_PARENT or WRAP_CONTENT widths
     * UNSPECIFIED; the view's measured size is overwritten, and the result is width then height.
     */
    fun measureView(view: View): IntArray {
        var p = view.layoutParams
        // Unattached views may have no layout params; this default lets the specs be built.
        if (p == null) {
            p = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val width = ViewGroup.getChildMeasureSpec(0, 0, p.width)
        val lpHeight = p.height
        // Only a positive height is measured exactly; 0, MATCH_PARENT and WRAP_CONTENT measure
        // unconstrained.
        val height = if (lpHeight > 0) MeasureSpec.makeMeasureSpec(
            lpHeight, MeasureSpec.EXACTLY
        ) else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        view.measure(width, height)
        return intArrayOf(view.measuredWidth, view.measuredHeight)
    }

    fun spToPx(spValue: Float): Int {
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    fun getViewHeight(view: View): Int {
        return measureView(view)[1]
    }

    /**
     * Unknown units give 0. Physical units scale by horizontal dpi, so 72pt at xdpi 440 gives
     * 440px.
     */
    fun convertUnit(`val`: Float, currentUnit: Int): Float {
        return when (currentUnit) {
            TypedValue.COMPLEX_UNIT_DIP -> `val` * Resources.getSystem().displayMetrics.density
            TypedValue.COMPLEX_UNIT_PT -> `val` * Resources.getSystem().displayMetrics.xdpi * (1.0f / 72.0f)
            TypedValue.COMPLEX_UNIT_MM -> `val` * Resources.getSystem().displayMetrics.xdpi * 0.03937008f
            TypedValue.COMPLEX_UNIT_IN -> `val` * Resources.getSystem().displayMetrics.xdpi
            TypedValue.COMPLEX_UNIT_PX -> `val`
            TypedValue.COMPLEX_UNIT_SP -> `val` * Resources.getSystem().displayMetrics.scaledDensity
            else -> 0.0f
        }
    }
}
