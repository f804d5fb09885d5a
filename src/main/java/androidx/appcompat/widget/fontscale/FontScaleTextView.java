/*
 * A AppCompatTextView whose size is run by a FontScaleWidgetManager: the size at construction is
 * the base, and while attached the shown size is that base times the app's font scale.
 */
package androidx.appcompat.widget.fontscale;

import android.content.Context;
import android.util.AttributeSet;

/** A AppCompatTextView whose text size follows the app's text-size setting. */
public class FontScaleTextView extends androidx.appcompat.widget.AppCompatTextView {
    private final FontScaleWidgetManager widgetManager;

    public FontScaleTextView(Context context) {
        this(context, null);
    }

    public FontScaleTextView(Context context, AttributeSet attrs) {
        // The default text view style keeps the theme's text look when inflated from XML without a
        // style.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FontScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        widgetManager = new FontScaleWidgetManager(this, context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Not observed in the layout editor.
        if (!isInEditMode()) widgetManager.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) widgetManager.onDetachedFromWindow();
    }

    /**
     * Sets a new base in sp and applies the current scale at once; 14 sp at level 3 shows 14 ×
     * 1.15 = 16.1 sp.
     */
    public void setBaseTextSize(float size) {
        widgetManager.setBaseTextSize(size);
    }

    public void setBaseTextSize(int unit, float size) {
        widgetManager.setBaseTextSize(unit, size);
    }
}
