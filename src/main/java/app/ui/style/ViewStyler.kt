/*
 * Resolves a color resource through the view's own context and paints the view's background with
 * that color.
 */
package app.ui.style

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Small view styling helpers. */
object ViewStyler {
    @JvmStatic
    fun setBackgroundColorRes(view: View, @ColorRes colorRes: Int) {
        view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
    }
}
