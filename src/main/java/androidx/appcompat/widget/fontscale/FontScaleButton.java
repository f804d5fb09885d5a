/*
 * A AppCompatButton that hands its text sizing to a FontScaleWidgetManager, which takes the size
 * at construction as the base and rescales it by the app's font scale. The manager watches the
 * scale only between attach and detach, and not in the layout editor.
 */
package androidx.appcompat.widget.fontscale;

import android.content.Context;
import android.util.AttributeSet;

/** A AppCompatButton whose text size follows the app's text-size setting. */
public class FontScaleButton extends androidx.appcompat.widget.AppCompatButton {
    private final FontScaleWidgetManager widgetManager;

    public FontScaleButton(Context context) {
        this(context, null);
    }

    public FontScaleButton(Context context, AttributeSet attrs) {
        // Passing the platform button style keeps the normal button look when inflated from XML
        // without a style.
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public FontScaleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        widgetManager = new FontScaleWidgetManager(this, context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped in the layout editor, where the shared scale is not observed.
        if (!isInEditMode()) widgetManager.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) widgetManager.onDetachedFromWindow();
    }

    /**
     * Size in sp; the other overload takes any TypedValue unit.
     */
    public void setBaseTextSize(float size) {
        widgetManager.setBaseTextSize(size);
    }

    public void setBaseTextSize(int unit, float size) {
        widgetManager.setBaseTextSize(unit, size);
    }
}
