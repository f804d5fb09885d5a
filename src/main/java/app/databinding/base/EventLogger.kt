package app.databinding.base

import android.text.SpannableString
import android.text.Spanned

/** Builds a dialog's spanned text: set the text, then mark pieces of it with spans. */
class EventLogger {
    private var text = SpannableString("")

    fun getText(): SpannableString = text

    fun setText(value: SpannableString) {
        text = value
    }

    /** Marks each of [targets] with a fresh span from [spans]. */
    fun applySpan(spans: AdError2, vararg targets: String) {
        for (target in targets) {
            addSpan(spans.newSpan(), target)
        }
    }

    /** Marks the first occurrence of [target] with [span]; absent or empty text is left alone. */
    fun addSpan(span: Any, target: String) {
        if (target.isEmpty()) return
        val start = text.indexOf(target)
        if (start < 0) return
        text.setSpan(span, start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
