/*
 * Works out where a tab indicator should sit for a tab view and moves it between two tabs.
 * getIndicatorBounds returns either the tab's full bounds or a box centred on the tab and sized to
 * its content. interpolateIndicator feeds the start and end boxes to LerpUtils.lerp with one
 * shared fraction. Subclasses can override interpolateIndicator to ease the edges separately.
 */
package ui.tabs.indicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

import app.core.main.ui.animation.LerpUtils;
import app.core.main.ui.util.DisplayUtils;

public class TabIndicatorHelper {
    public static RectF getIndicatorBounds(TabLayout tabLayout, @Nullable View view) {
        // A null view yields an all-zero rectangle, so the indicator moves from or to the origin.
        if (view == null) {
            return new RectF();
        }
        // If the indicator is not full width, a TabView's indicator fits its content rather than
        // the whole tab.
        if (!tabLayout.tabIndicatorFullWidth && (view instanceof TabLayout.TabView)) {
            TabLayout.TabView tabView = (TabLayout.TabView) view;
            int contentWidth = tabView.getContentWidth();
            int contentHeight = tabView.getContentHeight();
            int minWidth = (int) DisplayUtils.dpToPx(tabView.getContext(), 24);
            // Content narrower than 24 dp is widened to 24 dp.
            if (contentWidth < minWidth) {
                contentWidth = minWidth;
            }
            // Integer midpoint in parent coordinates, e.g. left 100 and right 301 give 200.
            int centerX = (tabView.getLeft() + tabView.getRight()) / 2;
            int centerY = (tabView.getTop() + tabView.getBottom()) / 2;
            // Odd widths lose a pixel: a content width of 81 gives a half width of 40 and a box 80
            // wide.
            int halfWidth = contentWidth / 2;
            int top = centerY - contentHeight / 2;
            int bottom = contentHeight / 2 + centerY;
            return new RectF(centerX - halfWidth, top, halfWidth + centerX, bottom);
        }
        // Full-width mode, or any view that is not a TabView, uses the view's own bounds.
        return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    public void interpolateIndicator(TabLayout tabLayout, View view, View view2, @FloatRange(from = 0.0d, to = 1.0d) float f, @NonNull Drawable drawable) {
        RectF indicatorBounds = getIndicatorBounds(tabLayout, view);
        RectF indicatorBounds2 = getIndicatorBounds(tabLayout, view2);
        // Both edges share fraction f; the float bounds are cast to int before interpolation.
        drawable.setBounds(LerpUtils.lerp((int) indicatorBounds.left, (int) indicatorBounds2.left, f), drawable.getBounds().top, LerpUtils.lerp((int) indicatorBounds.right, (int) indicatorBounds2.right, f), drawable.getBounds().bottom);
    }
}
