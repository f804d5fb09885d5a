/*
 * Acts as a spacer whose height follows the top system-window inset. onApplyWindowInsets records
 * the insets once, logs them and requests a layout. onMeasure then uses the recorded top inset as
 * the measured height, while the width comes from the spec. A per-id cache of view lookups is also
 * kept, and callers must clear it themselves.
 */
package com.talterio

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.common.text.codec.strings.StringDecoder
import app.log.logTrace
import com.y.nativecodec.NativeStringDecoder

class WindowInsetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(
            byteArrayOf(),
            231
        )
    }

    val cachedViews = mutableMapOf<Int, View?>()
    private val insetRect = Rect()

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Once a positive top inset is stored, later insets pass through unchanged. A zero top
        // keeps accepting new values.
        if (insetRect.top > 0) {
            return insets
        }
        insetRect.apply {
            left = insets.systemWindowInsetLeft
            top = insets.systemWindowInsetTop
            right = insets.systemWindowInsetRight
            bottom = insets.systemWindowInsetBottom
        }
        "${NativeStringDecoder.decodeString(
            byteArrayOf(),
            25
        )}$insetRect${StringDecoder.decode(
            byteArrayOf(),
            9
        )}${hashCode()}${StringDecoder.decode(
            byteArrayOf(),
            183
        )}${insets.isConsumed}".logTrace()
        // Layout is requested only on a mismatch. For example, a top of 63 against a measured
        // height of 0 triggers one pass.
        if (insetRect.top != measuredHeight) {
            requestLayout()
        }

        return insets
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val (width: Int, height: Int) = listOf(
            widthMeasureSpec, heightMeasureSpec
        ).map {
            // Both branches give size, so the width is the spec size in every mode. The mapped
            // height is unused.
            applyMeasureSpec(it) { mode, size -> if (mode == MeasureSpec.EXACTLY) size else size }
        }
        setMeasuredDimension(width, insetRect.top)
    }

    private inline fun applyMeasureSpec(measureSpec: Int, selector: (mode: Int, size: Int) -> Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        return selector(mode, size)
    }

    /**
     * A cached null counts as a miss and a failed lookup is not stored, so missing ids are
     * searched again on each call.
     */
    fun findCachedView(id: Int) =
        cachedViews[id] ?: findViewById<View?>(id)?.also { cachedViews.put(id, it) }

    fun clearCachedViews() {
        cachedViews.clear()
    }
}
