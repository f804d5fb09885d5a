/*
 * Builds SpannableStrings from plain text, styling only the first occurrence of each target
 * substring with size, color, background or bold spans. Each public method makes a fresh
 * SpannableString, checks a guard value (null target, zero color or background, size not above
 * zero), returns the unstyled text when the check fails, and otherwise finds the target with
 * indexOf and hands that range to the private apply helpers. highlight, applyColorToAll,
 * setTextSize and applySizeToAll forward to styleFirstOccurrence, applyColorAndBoldToAll or
 * applySizeAndBoldToAll, with bold off wherever they take no bold flag.
 */
package app.net.status

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object SpanFormatter {

    /**
     * Gives back the object itself, so Java code can call SpanFormatter.getInstance() as well as
     * SpanFormatter.INSTANCE.
     */
    @JvmStatic
    val instance: SpanFormatter
        get() = this

    private fun applyBackgroundColor(spannable: SpannableString, color: Int, start: Int, end: Int) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text that is later inserted at either edge of the range
        // out of the span; the same flag is used by each helper below.
        spannable.setSpan(BackgroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun applyForegroundColor(spannable: SpannableString, color: Int, start: Int, end: Int) {
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun applyAbsoluteSize(spannable: SpannableString, size: Int, start: Int, end: Int) {
        // The second argument marks the size as dp, so a size of 16 is scaled by the screen
        // density rather than taken as raw pixels.
        spannable.setSpan(AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * With bold false no span is added and none is removed, so earlier bold styling stays.
     */
    private fun applyBold(spannable: SpannableString, bold: Boolean, start: Int, end: Int) {
        if (bold) {
            spannable.setSpan(StyleSpan(android.graphics.Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun styleFirstOccurrence(
        text: String,
        targetSubstring: String?,
        textSize: Int,
        textColor: Int,
        isBold: Boolean,
    ): SpannableString {
        val spannable = SpannableString(text)
        // A color of 0 counts as "no color" here, and the text comes back with no spans at all,
        // not even the size span.
        if (targetSubstring == null || textColor == 0) return spannable

        // Only the first match is styled; in "5 of 5" with target "5" the range is 0 to 1, and the
        // second "5" stays plain.
        val startIndex = text.indexOf(targetSubstring)
        if (startIndex < 0) return spannable

        // The end is exclusive: in "Saved 20%" with target "20%" the start is 6 and the end is 9.
        val endIndex = startIndex + targetSubstring.length

        applyAbsoluteSize(spannable, textSize, startIndex, endIndex)
        applyForegroundColor(spannable, textColor, startIndex, endIndex)
        applyBold(spannable, isBold, startIndex, endIndex)

        return spannable
    }

    fun applySizeAndBoldToAll(
        text: String,
        targetSubstrings: Array<out String?>,
        textSize: Int,
        isBold: Boolean
    ): SpannableString {
        val spannable = SpannableString(text)
        // A size of zero or less skips every target, so neither size nor bold is applied.
        if (textSize <= 0) return spannable

        // Each target is looked up on its own in the original text; null entries and targets that
        // are not found are skipped without affecting the others.
        targetSubstrings.forEach { substring ->
            if (substring == null) return@forEach

            val startIndex = text.indexOf(substring)
            if (startIndex < 0) return@forEach

            val endIndex = startIndex + substring.length
            applyAbsoluteSize(spannable, textSize, startIndex, endIndex)
            applyBold(spannable, isBold, startIndex, endIndex)
        }

        return spannable
    }

    fun applyColorAndBoldToAll(
        text: String,
        targetSubstrings: Array<out String?>,
        textColor: Int,
        isBold: Boolean
    ): SpannableString {
        val spannable = SpannableString(text)
        // A color of 0 skips every target, so bold is not applied either.
        if (textColor == 0) return spannable

        targetSubstrings.forEach { substring ->
            if (substring == null) return@forEach

            val startIndex = text.indexOf(substring)
            if (startIndex < 0) return@forEach

            val endIndex = startIndex + substring.length

            applyForegroundColor(spannable, textColor, startIndex, endIndex)
            applyBold(spannable, isBold, startIndex, endIndex)
        }

        return spannable
    }

    fun setTextSize(text: String, targetSubstrings: Array<out String?>, textSize: Int): SpannableString =
        applySizeToAll(text, targetSubstrings, textSize)

    fun applySizeToAll(
        text: String,
        targetSubstrings: Array<out String?>,
        textSize: Int
    ): SpannableString {
        // Bold is always off on this path, so only the size span is set.
        return applySizeAndBoldToAll(text, targetSubstrings, textSize, false)
    }

    fun applySizeAndBackground(
        text: String,
        targetSubstring: String?,
        textSize: Int,
        backgroundColor: Int,
    ): SpannableString {
        val spannable = SpannableString(text)
        // A null target or a background of 0 returns the text unstyled.
        if (targetSubstring == null || backgroundColor == 0) return spannable

        val startIndex = text.indexOf(targetSubstring)
        if (startIndex < 0) return spannable

        val endIndex = startIndex + targetSubstring.length

        applyAbsoluteSize(spannable, textSize, startIndex, endIndex)
        applyBackgroundColor(spannable, backgroundColor, startIndex, endIndex)

        return spannable
    }

    fun applyColorToAll(
        text: String,
        targetSubstrings: Array<out String?>,
        textColor: Int
    ): SpannableString {
        // Bold is always off on this path, so only the color span is set.
        return applyColorAndBoldToAll(text, targetSubstrings, textColor, false)
    }

    fun highlight(
        text: String,
        targetSubstrings: Array<out String?>,
        textColor: Int
    ): SpannableString = applyColorToAll(text, targetSubstrings, textColor)

    fun highlight(
        text: String,
        targetSubstring: String?,
        textSize: Int,
        textColor: Int,
        isBold: Boolean
    ): SpannableString = styleFirstOccurrence(text, targetSubstring, textSize, textColor, isBold)
}
