/*
 * An empty view that takes the full offered width and the status bar's height, read from the
 * system dimension resource.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** An empty view as tall as the status bar, placed at the top of full-screen pages. */
public class EmptyStatusBarView extends View {
    public EmptyStatusBarView(Context context) {
        super(context);
    }

    public EmptyStatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyStatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // Looks up the platform's status_bar_height dimension by name; an id of 0 means it was not
        // found, and the height then stays 0 so the view takes no space.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) height = getResources().getDimensionPixelSize(id);
        // The width spec's size is used as is, whatever its mode.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
