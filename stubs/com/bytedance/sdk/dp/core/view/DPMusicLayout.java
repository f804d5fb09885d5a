// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp), which no registry serves: only the members
// the app calls (the short names are those the app uses). No network.
package com.bytedance.sdk.dp.core.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** The spinning music disc: oo0OO000 starts the spin, oooO0000 stops it. */
public class DPMusicLayout extends FrameLayout {
    private final ImageView iconView;
    private ObjectAnimator spin;

    public DPMusicLayout(Context context) {
        this(context, null);
    }

    public DPMusicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getIconView() {
        return iconView;
    }

    public void oo0OO000() {
        if (spin == null) {
            spin = ObjectAnimator.ofFloat(iconView, "rotation", 0f, 360f);
            spin.setDuration(4000);
            spin.setRepeatCount(ValueAnimator.INFINITE);
            spin.setInterpolator(new LinearInterpolator());
        }
        if (!spin.isRunning()) {
            spin.start();
        }
    }

    public void oooO0000() {
        if (spin != null) {
            spin.cancel();
        }
        iconView.setRotation(0f);
    }
}
