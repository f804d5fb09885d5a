package uikit.view.ext

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Paints a view's background with a colour resource. */
object ResourceColors {
    @JvmStatic
    fun setBackground(view: View, @ColorRes colorRes: Int) {
        view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
    }
}

/** Paints this view's background with a colour resource. */
fun View.setBackgroundColorRes(@ColorRes colorRes: Int) = ResourceColors.setBackground(this, colorRes)
