/*
 * Wraps plain text in a SpannableStringBuilder whose whole length carries a single foreground
 * color.
 */
package app.battery.common

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

class ColorSpanBuilder {
    fun buildColoredText(text: String, color: Int): SpannableStringBuilder {
        val sb = SpannableStringBuilder()
        sb.append(text)
        // EXCLUSIVE_INCLUSIVE means text later appended at the end takes the color, while text
        // inserted at index 0 does not; empty text yields a zero-length span.
        sb.setSpan(ForegroundColorSpan(color), 0, sb.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return sb
    }
}
