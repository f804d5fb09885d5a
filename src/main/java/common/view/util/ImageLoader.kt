package common.view.util

import android.view.View
import androidx.annotation.ColorRes
import uikit.view.ext.ResourceColors

/** Fills views with resources. */
object ImageLoader {
    /** Paints [view]'s background with a colour resource. */
    @JvmStatic
    fun setColorRes(view: View, @ColorRes colorRes: Int) = ResourceColors.setBackground(view, colorRes)

    /** [setColorRes] under the names the animation pages use. */
    @JvmStatic
    fun setBackgroundRes(view: View, @ColorRes colorRes: Int) = setColorRes(view, colorRes)

    @JvmStatic
    fun applyBackgroundColor(view: View, @ColorRes colorRes: Int) = setColorRes(view, colorRes)
}
