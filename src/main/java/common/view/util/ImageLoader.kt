package common.view.util

import android.view.View
import androidx.annotation.ColorRes
import uikit.view.ext.ResourceColors

/** Fills views with resources. */
object ImageLoader {
    /** Paints [view]'s background with a colour resource. */
    @JvmStatic
    fun setColorRes(view: View, @ColorRes colorRes: Int) = ResourceColors.setBackground(view, colorRes)
}
