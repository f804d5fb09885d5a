package app.text.autosize

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.fontscale.FontScaleWidgetManager

/**
 * Makes a text view follow the app's text-size setting while attached; the same job as
 * [FontScaleWidgetManager], under the names these views call.
 */
class AutoSizeHelper(view: TextView, context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    private val manager = FontScaleWidgetManager(view, context, attrs, defStyleAttr)

    fun attach() = manager.onAttachedToWindow()

    fun detach() = manager.onDetachedFromWindow()

    fun setTextSizeSp(sizeSp: Float) = manager.setBaseTextSize(sizeSp)

    fun setTextSize(unit: Int, size: Float) = manager.setBaseTextSize(unit, size)
}
