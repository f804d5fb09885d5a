/*
 * An image view that scales its drawing on both axes by the app's font scale while attached; level
 * 4, for example, gives 1 + 2 × 0.15 = 1.3 times the size, around the view's pivot.
 */
package androidx.appcompat.widget.fontscale;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

/** A mark (icon) that grows and shrinks with the app's text-size setting. */
public class FontScaleMarkView extends AppCompatImageView {
    /**
     * A null scale counts as 1, the normal size.
     */
    private final Observer<Float> observer = scale -> {
        float s = scale == null ? 1f : scale;
        setScaleX(s);
        setScaleY(s);
    };

    public FontScaleMarkView(Context context) {
        super(context);
    }

    public FontScaleMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontScaleMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // observeForever needs no lifecycle owner, so the observer must be removed on detach; it
        // also gets the current value at once.
        if (!isInEditMode()) FontScaleManager.getInstance().getFontScaleLiveData().observeForever(observer);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Also runs in edit mode, where it was never added; removing an absent observer does
        // nothing.
        FontScaleManager.getInstance().getFontScaleLiveData().removeObserver(observer);
        super.onDetachedFromWindow();
    }
}
