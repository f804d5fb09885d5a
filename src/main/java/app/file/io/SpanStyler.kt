/*
 * Builds SpannableStrings that restyle the first occurrence of given substrings with size, color,
 * background or bold spans. Every public method copies the text into a new SpannableString and
 * returns it unstyled when a guard fails. Otherwise it finds each target with indexOf and applies
 * spans over the range from start to end through the private apply helpers. Only the first match
 * of each target is styled; any later repeats stay plain.
 */
package app.file.io

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object SpanStyler {
    private fun applyBackgroundColor(spannable: SpannableString, color: Int, start: Int, end: Int) {
        spannable.setSpan(
            BackgroundColorSpan(color),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun applyForegroundColor(spannable: SpannableString, color: Int, start: Int, end: Int) {
        spannable.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * The size is in dip because the second AbsoluteSizeSpan argument is true.
     */
    private fun applyAbsoluteSize(spannable: SpannableString, size: Int, start: Int, end: Int) {
        spannable.setSpan(
            AbsoluteSizeSpan(size, true),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Does nothing when bold is false, so callers can pass the flag unconditionally.
     */
    private fun applyBold(spannable: SpannableString, bold: Boolean, start: Int, end: Int) {
        if (bold) spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /** [highlightText] on the text it is called on. */
    @JvmName("highlightTextOf")
    fun String.highlightText(matchingText: String?, fontSize: Int, color: Int, isAll: Boolean): SpannableString =
        highlightText(this, matchingText, fontSize, color, isAll)

    fun highlightText(text: String, target: String?, size: Int, color: Int, bold: Boolean): SpannableString {
        val spannable = SpannableString(text)
        // A color of 0 counts as no color, so nothing is styled, size included.
        if (target == null || color == 0) return spannable

        val start = text.indexOf(target)
        if (start < 0) return spannable
        // Example: text "Total 42" with target "42" gives start 6 and end 8, which covers exactly
        // the two digits because the spans are exclusive at both ends.
        val end = start + target.length

        applyAbsoluteSize(spannable, size, start, end)
        applyForegroundColor(spannable, color, start, end)
        applyBold(spannable, bold, start, end)

        return spannable
    }

    fun sizeAndBoldAll(text: String, targets: Array<String?>, size: Int, bold: Boolean): SpannableString {
        val spannable = SpannableString(text)
        // A non-positive size returns the text unchanged, even when bold is requested.
        if (size <=0) return spannable

        for (target in targets) {
            // Null entries and targets absent from the text are skipped, not treated as errors.
            if (target == null) continue

            val start = text.indexOf(target)
            if (start < 0) continue
            val end = start + target.length

            applyAbsoluteSize(spannable, size, start, end)
            applyBold(spannable, bold, start, end)
        }

        return spannable
    }

    fun colorAndBoldAll(text: String, targets: Array<String?>, color: Int, bold: Boolean): SpannableString {
        val spannable = SpannableString(text)
        // A zero color disables the whole call, bold included.
        if (color == 0) return spannable

        for (target in targets) {
            if (target == null) continue

            val start = text.indexOf(target)
            if (start < 0) continue
            val end = start + target.length

            applyForegroundColor(spannable, color, start, end)
            applyBold(spannable, bold, start, end)
        }

        return spannable
    }

    fun sizeAll(text: String, targets: Array<String>, size: Int): SpannableString {
        // Spreads the non-null array into a nullable one so that sizeAndBoldAll can be reused with
        // bold off.
        return sizeAndBoldAll(text, arrayOf<String?>(*targets), size, false)
    }

    fun highlightWithBackground(text: String, target: String?, size: Int, backgroundColor: Int): SpannableString {
        val spannable = SpannableString(text)
        if (target == null || backgroundColor == 0) return spannable

        val start = text.indexOf(target)
        if (start < 0) return spannable
        val end = start + target.length

        // Only size and background spans are applied here; there is no foreground color or bold.
        applyAbsoluteSize(spannable, size, start, end)
        applyBackgroundColor(spannable,backgroundColor, start, end)


        return spannable
    }

    fun colorAll(text: String, targets: Array<String>, color: Int): SpannableString {
        // Delegates with bold set to false, so only the foreground color is applied.
        return colorAndBoldAll(text, arrayOf<String?>(*targets), color,false)
    }

}
