package lib.view.ext

import android.view.View
import androidx.annotation.ColorRes
import uikit.view.ext.ResourceColors

/** Paints this view's background with a colour resource. */
fun View.load(@ColorRes colorRes: Int) = ResourceColors.setBackground(this, colorRes)
