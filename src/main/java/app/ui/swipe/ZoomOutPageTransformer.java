/*
 * Shrinks each page toward its own centre in proportion to its distance from the current position.
 */
package app.ui.swipe;

import android.view.View;

/**
 * ViewPager 缩放动画
 */
public final class ZoomOutPageTransformer implements ByteStringDecoder.PageTransformer {

    @Override
    public void transformPage(ByteStringDecoder pager, View view, float position) {
        if (view != null) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();
            view.setPivotX(pageWidth / 2.0f);
            view.setPivotY(pageHeight / 2.0f);
            // Scale falls by 0.2 per page of offset: position 0 gives 1.0, 0.5 gives 0.9, and ±1
            // gives 0.8.
            float scaleXY = 1 - 0.2f * Math.abs(position);
            view.setScaleX(scaleXY);
            view.setScaleY(scaleXY);
        }
    }
}
