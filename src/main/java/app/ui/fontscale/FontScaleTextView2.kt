/*
 * A text view that hands text sizing to a font-scale manager and bolds itself while selected. The
 * manager is built from the same constructor arguments and is told when the view attaches and
 * detaches, except in layout editor previews. Both setBaseTextSize overloads send the size to the
 * manager rather than setting it on the view directly.
 */
package app.ui.fontscale

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.fontscale.FontScaleWidgetManager

class FontScaleTextView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val widgetManager: FontScaleWidgetManager =
        FontScaleWidgetManager(this, context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            widgetManager.onAttachedToWindow()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            widgetManager.onDetachedFromWindow()
        }
    }

    fun setBaseTextSize(size: Float) {
        widgetManager.setBaseTextSize(size)
    }

    /**
     * The view keeps the current typeface and only changes its style, so toggling selection
     * switches between bold and normal variants of the same face.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            // 选中加粗
            setTypeface(getTypeface(), Typeface.BOLD)
        } else {
            // 不选中正常
            setTypeface(Typeface.create(getTypeface(), Typeface.NORMAL))
        }
    }

    fun setBaseTextSize(unit: Int, size: Float) {
        widgetManager.setBaseTextSize(unit, size)
    }
}
