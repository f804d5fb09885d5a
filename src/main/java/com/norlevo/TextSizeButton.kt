/*
 * Button that hands text sizing to an AutoSizeHelper, which is attached when the view joins a
 * window and detached when it leaves. In layout preview (edit mode) both steps are skipped, so
 * they stay paired.
 */
package com.norlevo

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import app.text.autosize.AutoSizeHelper

class TextSizeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {
    
    /**
     * The helper gets the same attrs and style as the button, so it sees the same XML attributes.
     */
    private val textSizer = AutoSizeHelper(
        this,
        context,
        attrs,
        defStyleAttr
    )
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            textSizer.attach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            textSizer.detach()
        }
    }

    /**
     * Convenience form that takes the size in sp. The overload below passes an explicit unit
     * through unchanged.
     */
    fun setBaseTextSize(textSizeSp: Float) {
        textSizer.setTextSizeSp(textSizeSp)
    }
    
    fun setBaseTextSize(unit: Int, textSize: Float) {
        textSizer.setTextSize(unit, textSize)
    }
}
