/*
 * Styles substrings of one SpannableString. initText sets the text once, and each add method then
 * attaches a new span over the first occurrence of each target string and returns the builder for
 * chaining. All of them go through applyToMatches, which skips empty targets and targets that are
 * not found. Every span uses SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of a styled
 * range is not covered. The finished text property is read directly.
 */
package app.model.callback

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan

/**
 * 文本样式构建器 - 用于在SpannableString中添加各种样式和效果
 */
class SpanBuilder {
    /**
     * Starts empty, and initText replaces it only while it is still empty, so add calls made
     * before initText match nothing.
     */
    var text = SpannableString("")

    /**
     * Only the first occurrence of each target is styled. For text "a-b-a" and target "a", only
     * range 0 to 1 is styled, and a repeated target styles the same range again.
     */
    private inline fun applyToMatches(
        vararg targets: String,
        block: (String, start: Int, end: Int) -> Unit
    ) {
        for (target in targets) {
            // An empty target would match at index 0 with zero length, so it is skipped.
            if (target.isEmpty()) continue
            val start = text.indexOf(target)
            if (start < 0) continue
            val end = start + target.length
            block(target, start, end)
        }
    }

    fun addSuperscript(vararg targets: String): SpanBuilder {
        applyToMatches(*targets) { _, start, end ->
            text.setSpan(SuperscriptSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    fun addUnderline(vararg targets: String): SpanBuilder {
        applyToMatches(*targets) { _, start, end ->
            text.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    fun addForegroundColor(color: Int, vararg targets: String): SpanBuilder {
        applyToMatches(*targets) { _, start, end ->
            text.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    fun addClickable(clickable: ClickableSpan, vararg targets: String): SpanBuilder {
        applyToMatches(*targets) { _, start, end ->
            text.setSpan(clickable, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    /**
     * Passing true makes the size density-independent, so 14 means 14dp.
     */
    fun addAbsoluteSize(size: Int, vararg targets: String): SpanBuilder {
        applyToMatches(*targets) { _, start, end ->
            text.setSpan(AbsoluteSizeSpan(size, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    /**
     * verticalAlignment follows the vararg, so callers must pass it by name.
     */
    fun addImage(
        imgDrawable: Drawable,
        vararg targets: String,
        verticalAlignment: Int = DynamicDrawableSpan.ALIGN_BASELINE
    ): SpanBuilder {
        applyToMatches(*targets) { _, start, end ->
            imgDrawable.setBounds(0, 0, imgDrawable.intrinsicWidth, imgDrawable.intrinsicHeight)
            text.setSpan(ImageSpan(imgDrawable, verticalAlignment), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    fun addStrikethrough(vararg targets: String): SpanBuilder {
        applyToMatches(*targets) { _, start, end ->
            text.setSpan(StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    /**
     * style is passed to StyleSpan as a Typeface style such as Typeface.BOLD.
     */
    fun addStyle(style: Int, vararg targets: String): SpanBuilder {
        applyToMatches(*targets) { _, start, end ->
            text.setSpan(StyleSpan(style), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    /**
     * Once text is non-empty, any later source is ignored; to start over, assign text directly.
     */
    fun initText(source: String): SpanBuilder {
        if (text.isEmpty()) {
            text = SpannableString(source)
        }
        return this
    }

    /**
     * Subscript and superscript only shift the baseline without shrinking the glyphs, so they are
     * usually combined with addAbsoluteSize.
     */
    fun addSubscript(vararg targets: String): SpanBuilder {
        applyToMatches(*targets) { _, start, end ->
            text.setSpan(SubscriptSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    fun addBackgroundColor(color: Int, vararg targets: String): SpanBuilder {
        applyToMatches(*targets) { _, start, end ->
            text.setSpan(BackgroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }
}
