/*
 * Looks up strings, text, colours, drawables and dimensions from the app-wide Resources returned
 * by getResources2, and converts dp values to whole pixels. getString and getResString are aliases
 * of getString3, and dpToPx is an alias of dp.
 */
package app.net.status

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import app.context.getResources2
import kotlin.math.roundToInt

@Suppress("MemberVisibilityCanBePrivate")
object ResourceHelper {
    fun getString3(@StringRes resId: Int): String =
        getResources2().getString(resId)

    fun getText3(@StringRes resId: Int): CharSequence =
        getResources2().getText(resId)

    /**
     * A null theme is passed here and in getDrawable, so theme attributes inside the resource are
     * not resolved.
     */
    fun getColor(@ColorRes resId: Int): Int =
        ResourcesCompat.getColor(getResources2(), resId, null)

    fun getDrawable(@DrawableRes resId: Int): Drawable? =
        ResourcesCompat.getDrawable(getResources2(), resId, null)

    fun getDimension2(@DimenRes resId: Int): Float =
        getResources2().getDimension(resId)

    fun getString(@StringRes resId: Int): String = getString3(resId)

    fun getResString(@StringRes resId: Int): String = getString3(resId)

    /** [value] dp in whole pixels. */
    fun dp(value: Float): Int = (value * getResources2().displayMetrics.density).roundToInt()

    /**
     * Delegates to dp. With a density of 2.75, a value of 10 gives 27.5, which roundToInt rounds
     * to 28.
     */
    fun dpToPx(value: Float): Int = dp(value)
}
