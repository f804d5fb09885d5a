// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp), which no registry serves: only the members
// the app calls (the short names are those the app uses). No network.
package com.bytedance.sdk.dp.core.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The loading line under a video. The app drives its animators itself through the fields:
 * oOOOoOOO (the loading sweep), o0OoO0oo (fade in), oO00ooO (fade out), ooO0Oo (the sweep's
 * update listener) and oooO0000 (the line). oooO0000() puts the line back at rest, o00o0O0()
 * stops everything and hides it.
 */
public class DPDrawLineBar extends FrameLayout {
    public ValueAnimator oOOOoOOO;
    public ObjectAnimator o0OoO0oo;
    public ObjectAnimator oO00ooO;
    public final View oooO0000;
    public final ValueAnimator.AnimatorUpdateListener ooO0Oo = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            Object value = animation.getAnimatedValue();
            if (value instanceof Integer) {
                // 0..200: the line grows from the centre to the full width
                oooO0000.setScaleX(((Integer) value) / 200f);
            }
        }
    };

    public DPDrawLineBar(Context context) {
        this(context, null);
    }

    public DPDrawLineBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        oooO0000 = new View(context);
        oooO0000.setBackgroundColor(0xFFFFFFFF);
        addView(oooO0000, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void oooO0000() {
        oooO0000.setScaleX(0f);
        oooO0000.setAlpha(1f);
    }

    public void o00o0O0() {
        if (oOOOoOOO != null) {
            oOOOoOOO.cancel();
        }
        if (o0OoO0oo != null) {
            o0OoO0oo.cancel();
        }
        if (oO00ooO != null) {
            oO00ooO.cancel();
        }
        oooO0000.setAlpha(0f);
    }
}
