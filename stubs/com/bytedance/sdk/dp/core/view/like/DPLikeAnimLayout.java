// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp), which no registry serves: only the members
// the app calls (the short names are those the app uses). No network.
package com.bytedance.sdk.dp.core.view.like;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The layer over a video where the like animation plays (on double tap when allowed). */
public class DPLikeAnimLayout extends FrameLayout {
    private boolean canShowLikeAnim = true;
    private o00o0O0 listener;

    /** Told about the like gestures on the layer. */
    public interface o00o0O0 {
    }

    public DPLikeAnimLayout(Context context) {
        super(context);
    }

    public DPLikeAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanShowLikeAnim(boolean can) {
        canShowLikeAnim = can;
    }

    public void setListener(o00o0O0 l) {
        listener = l;
    }

    /** Plays the like animation once: a heart fades in and out in the middle. */
    public void playAnim() {
        if (!canShowLikeAnim) {
            return;
        }
        final TextView heart = new TextView(getContext());
        heart.setText("\u2665");
        heart.setTextColor(Color.RED);
        heart.setTextSize(64);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(600);
        heart.startAnimation(fade);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                removeView(heart);
            }
        }, 600);
    }
}
