/*
 * Text view that hands its size handling to an AutoSizeHelper built from the same constructor
 * arguments. The helper is attached when the view joins a window and detached when it leaves.
 * Edit-mode previews skip both calls. The base-size setters forward to the helper instead of
 * setting the size on the view.
 */
package com.torrarex

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.common.text.codec.strings.StringDecoder
import app.text.autosize.AutoSizeHelper
import app.reflect.DebugLogger
import com.y.nativecodec.NativeStringDecoder

/**
 * 文本视图封装。
 *
 * 继承 [AppCompatTextView]，在 attach/detach 生命周期中通知 [AutoSizeHelper]（编辑模式除外）。
 */
class LifecycleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * 文本尺寸委托
     */
    private val sizeDelegate: AutoSizeHelper = AutoSizeHelper(this, context, attrs, defStyleAttr)

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        DebugLogger.logDebug(StringDecoder.decodeString(byteArrayOf(), 16), NativeStringDecoder.decodeString(byteArrayOf(), 148))
        // The same edit-mode check guards detach, so attach and detach calls stay paired.
        if (!super.isInEditMode()) {
            sizeDelegate.attach()
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        DebugLogger.logDebug(StringDecoder.decodeString(byteArrayOf(), 22), NativeStringDecoder.decodeString(byteArrayOf(), 53))
        if (!super.isInEditMode()) {
            sizeDelegate.detach()
        }
    }

    /**
     * 设置基础文本尺寸
     */
    fun setBaseTextSize(sizeSp: Float) {
        // Passes the size through as sp; what happens to it is decided by the helper.
        sizeDelegate.setTextSizeSp(sizeSp)
    }

    /**
     * 设置基础文本尺寸
     */
    fun setBaseTextSize(unit: Int, size: Float) {
        // Passes the unit and size through to the helper unchanged.
        sizeDelegate.setTextSize(unit, size)
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decodeString(byteArrayOf(), 220)
    }
}
