/*
 * Shrinks the font so the current text fits on one line within the view width minus horizontal
 * padding. The constructor records the starting text size as an upper bound and reads a lower
 * bound from a styled attribute. Both onSizeChanged and onTextChanged call autoSizeText. That
 * method measures the text with a private Paint and binary-searches for a size between the two
 * bounds.
 */
package com.torrarex

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.common.text.codec.strings.StringDecoder
import app.logging.Logger2
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

/**
 * 文本尺寸自适应视图。
 *
 * 当文本宽度超出可用宽度时，在最小尺寸与原始尺寸之间缩小字体大小以适应宽度。
 */
class AutoSizeTextView : AppCompatTextView {

    /**
     * Scratch paint that is refreshed from the view's own paint before each measurement, so trial
     * sizes are never applied to the drawing paint.
     */
    private var paint: Paint? = null
    /**
     * Captured once in the constructor and never updated, so every search starts from this size
     * and an earlier shrink does not lower the ceiling.
     */
    private var originalTextSize: Float = 0f
    private var minTextSize: Float = 0f

    constructor(context: Context?) : super(context!!, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.vd1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        paint = Paint()
        // 从自定义属性中读取最小文本尺寸
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.xv9), defStyleAttr, 0)
        // getDimension returns pixels and falls back to 10 px when the attribute is absent.
        minTextSize = typedArray.getDimension(0, 10f)
        typedArray.recycle()

        // 记录原始文本尺寸作为自适应上限
        originalTextSize = textSize
        Logger2.logInfo(StringDecoder.decodeString(byteArrayOf(), 170), NativeStringDecoder.decodeString(byteArrayOf(), 89) + originalTextSize + StringDecoder.decodeString(byteArrayOf(), 246) + minTextSize)
    }

    /**
     * 根据文本内容和视图宽度运行时自适应缩小文本尺寸。
     */
    private fun autoSizeText(text: String?, viewWidth: Int) {
        // Width is 0 before the first layout, so text set at that point is sized later by
        // onSizeChanged.
        if (viewWidth <= 0 || text.isNullOrEmpty()) return

        // Example: a 300 px wide view with 16 px padding on each side leaves 268 px for text.
        val availableWidth = viewWidth - paddingLeft - paddingRight
        Logger2.logInfo(NativeStringDecoder.decodeString(byteArrayOf(), 91), StringDecoder.decodeString(byteArrayOf(), 23) + availableWidth)

        // Copies the view's typeface, style and flags, so measurements match what will be drawn.
        paint?.set(getPaint())
        paint?.textSize = originalTextSize

        // 如果文本宽度不超过可用宽度，保持原始尺寸
        val textWidth = paint?.measureText(text)!!
        // When the text fits, the original size is reapplied, which undoes an earlier shrink after
        // the text gets shorter.
        if (textWidth <= availableWidth) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize)
            return
        }

        // 二分查找最合适的文本尺寸
        var low = minTextSize
        var high = originalTextSize
        Logger2.logInfo(StringDecoder.decodeString(byteArrayOf(), 154), NativeStringDecoder.decodeString(byteArrayOf(), 196) + high + StringDecoder.decodeString(byteArrayOf(), 2) + low)

        // Stops once the bounds are within 0.5 px. Example: bounds of 40 and 10 halve 30 to 15,
        // 7.5, 3.75, 1.875, 0.94 and 0.47, so six measurements are made.
        while (high - low > 0.5f) {
            val mid = (high + low) / 2
            paint?.textSize = mid
            val measuredWidth = paint?.measureText(text)!!

            // Keeps low as a size that fits, or minTextSize, and high as one that does not; a
            // width exactly equal to the space counts as too wide.
            if (measuredWidth < availableWidth) {
                low = mid
            } else {
                high = mid
            }
        }

        Logger2.logInfo(StringDecoder.decodeString(byteArrayOf(), 117), NativeStringDecoder.decodeString(byteArrayOf(), 46) + low)
        // Applies the largest tested size that measured narrower, or minTextSize if none did, even
        // when minTextSize still overflows.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, low)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Only a width change can alter the result, so height-only changes are ignored.
        if (w != oldw) {
            autoSizeText(text.toString(), w)
        }
    }

    public override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        autoSizeText(text.toString(), width)
    }

    /**
     * Affects only later autoSizeText calls and does not resize the current text.
     */
    fun setMinTextSize(minSize: Float) {
        this.minTextSize = minSize
    }

    companion object {
        private val TAG = StringDecoder.decodeString(byteArrayOf(), 146)
    }
}
