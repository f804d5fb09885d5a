package app.databinding.base

import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/** Colour spans for the text of [owner]; one span object per marked piece. */
class AdError2(val owner: EventLogger, @ColorInt val color: Int) {
    fun newSpan(): Any = ForegroundColorSpan(color)
}
