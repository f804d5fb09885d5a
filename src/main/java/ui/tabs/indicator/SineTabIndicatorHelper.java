/*
 * Animates a tab indicator with its two edges moving at different speeds. interpolateIndicator
 * takes start and end bounds from getIndicatorBounds. One edge follows 1 - cos(f·π/2), which
 * starts slowly, and the other follows sin(f·π/2), which starts quickly. The indicator therefore
 * stretches toward the target and then contracts.
 */
package ui.tabs.indicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

import app.core.main.ui.animation.LerpUtils;

public class SineTabIndicatorHelper extends TabIndicatorHelper {
    public static float sineEase(@FloatRange(from = 0.0d, to = 1.0d) float f) {
        // Gives 0 at f=0, about 0.293 at 0.5 and 1 at 1.
        return (float) (1.0d - Math.cos((f * 3.141592653589793d) / 2.0d));
    }

    @Override // ui.tabs.indicator.TabIndicatorHelper
    public void interpolateIndicator(TabLayout tabLayout, View view, View view2, float f, @NonNull Drawable drawable) {
        RectF indicatorBounds = getIndicatorBounds(tabLayout, view);
        RectF indicatorBounds2 = getIndicatorBounds(tabLayout, view2);
        boolean z = true;
        // z is true only when the target's left edge is further right. Then the left edge trails
        // on the slow curve and the right edge leads on the fast one. Equal left edges count as
        // moving left.
        if (indicatorBounds.left >= indicatorBounds2.left) {
            z = false;
        }
        float sineEase = sineEase(f);
        // At f=0.5 this gives about 0.707 against 0.293, so the indicator is widest mid-move.
        float sin = (float) Math.sin((f * 3.141592653589793d) / 2.0d);
        // Moving left: the leading (left) edge uses the sine curve, the trailing edge the eased one
        if (!z) {
            float f2 = sineEase;
            sineEase = sin;
            sin = f2;
        }
        // Only the left and right edges change; top and bottom keep the drawable's current values.
        drawable.setBounds(LerpUtils.lerp((int) indicatorBounds.left, (int) indicatorBounds2.left, sineEase), drawable.getBounds().top, LerpUtils.lerp((int) indicatorBounds.right, (int) indicatorBounds2.right, sin), drawable.getBounds().bottom);
    }
}
