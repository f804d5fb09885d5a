/*
 * Keeps a TextView's shown text size at a base size in pixels times the current shared font scale.
 * The base starts as the view's text size when the manager is made and changes only through
 * setBaseTextSize. The shared scale is watched only between the attach and detach calls the view
 * forwards, and every change re-applies the base.
 */
package androidx.appcompat.widget.fontscale;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.lifecycle.Observer;

/**
 * Makes a TextView follow the app's text-size setting: its text size is the base size times the
 * current scale while the view is attached.
 */
public class FontScaleWidgetManager {
    private final TextView view;
    private float baseTextSizePx;
    /**
     * The passed value is ignored; apply rereads the LiveData, which holds that same value while
     * it dispatches.
     */
    private final Observer<Float> observer = scale -> apply();

    public FontScaleWidgetManager(TextView view, Context context, AttributeSet attrs, int defStyleAttr) {
        this.view = view;
        // The size from XML or style, taken before any scaling, so each scale is applied to this
        // base and not to an already scaled size.
        this.baseTextSizePx = view.getTextSize();
    }

    public void onAttachedToWindow() {
        // observeForever sends the current value at once, so the view is rescaled on attach.
        FontScaleManager.getInstance().getFontScaleLiveData().observeForever(observer);
    }

    public void onDetachedFromWindow() {
        FontScaleManager.getInstance().getFontScaleLiveData().removeObserver(observer);
    }

    /** Base size in sp. */
    public void setBaseTextSize(float size) {
        setBaseTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setBaseTextSize(int unit, float size) {
        // Converted to pixels once; 14 sp at density 3 with system font scale 1 gives 42 px.
        baseTextSizePx = TypedValue.applyDimension(unit, size, view.getResources().getDisplayMetrics());
        apply();
    }

    private void apply() {
        Float scale = FontScaleManager.getInstance().getFontScaleLiveData().getValue();
        float s = scale == null ? 1f : scale;
        // Pixel unit, so the system font scale already inside the base is not applied a second
        // time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSizePx * s);
    }
}
