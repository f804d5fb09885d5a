/*
 * Sizes a FrameLayout to a fixed aspect ratio. onMeasure takes one side from the parent's spec,
 * derives the other from ratio, and then measures the children with both sides forced exact. The
 * setters request a new layout so that a changed ratio or orientation takes effect on the next
 * pass.
 */
package com.components;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout that keeps a width/height ratio. In portrait the height follows the measured
 * width (height = width / ratio); in landscape the width follows the height. A ratio of 0 turns
 * the rule off.
 */
public class AdRatioView extends FrameLayout {
    /**
     * Width divided by height; the default 0, or any negative value, leaves measuring to
     * FrameLayout unchanged.
     */
    private float ratio;
    private int screenOrientation = Configuration.ORIENTATION_PORTRAIT;

    public AdRatioView(Context context) {
        super(context);
    }

    public AdRatioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdRatioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio <= 0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            // Landscape keeps the height and derives the width, e.g. height 300 at ratio 1.5 gives
            // width 450; the int cast drops any fraction.
            int width = (int) (height * ratio);
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        } else {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Any other orientation keeps the width, e.g. width 720 at ratio 1.6 gives height 450.
            // The incoming spec's mode is dropped, so the size is used as given even under
            // UNSPECIFIED.
            int height = (int) (width / ratio);
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        }
    }
}
