package lib.view.text

import android.widget.TextView
import androidx.annotation.ColorInt

/** Sets the text colour of this view. */
fun TextView.applyTextColor(@ColorInt color: Int) {
    setTextColor(color)
}
