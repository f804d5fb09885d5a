package common.view.util

import android.view.View
import androidx.annotation.ColorRes
import uikit.view.ext.ResourceColors

/** Styles of plain views. */
object ViewStyles {
    /** Paints [view]'s background with a colour resource. */
    @JvmStatic
    fun applyBackground(view: View, @ColorRes colorRes: Int) = ResourceColors.setBackground(view, colorRes)
}
