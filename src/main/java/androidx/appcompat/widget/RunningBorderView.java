/*
 * A FrameLayout that draws, over its children, a rounded dashed border whose dashes move around
 * the edge. A looping 1.5-second linear animator runs while the view is attached and invalidates
 * on every frame; each draw turns its value into the dash phase. Dash length, corner radius and
 * stroke width are in dp, scaled by density.
 */
package androidx.appcompat.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/** A frame whose rounded border is drawn as dashes that keep running around it. */
public class RunningBorderView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private final float dash;
    private final float radius;

    public RunningBorderView(Context context) {
        this(context, null);
    }

    public RunningBorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RunningBorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clears the skip-draw flag so the view goes through its full draw pass.
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 3, for example, dashes and gaps are 36 px, corners 24 px and the stroke 6 px.
        dash = 12 * density;
        radius = 8 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.WHITE);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        // Each frame only invalidates; the value is read back in dispatchDraw.
        animator.addUpdateListener(a -> invalidate());
    }

    public void setBorderColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animation runs only while attached, so a detached view schedules no frames.
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first so the border sits on top of them.
        super.dispatchDraw(canvas);
        // Inset by half the stroke so the whole stroke lies inside the view; a 6 px stroke gives a
        // 3 px inset.
        float half = paint.getStrokeWidth() / 2f;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        // Over one cycle the phase moves through one full dash-plus-gap period, 72 at 36 px
        // dashes, and the pattern repeats with that period, so the restart of the loop shows no
        // jump.
        float phase = -(float) animator.getAnimatedValue() * dash * 2;
        // A new effect is made each frame because a DashPathEffect's phase is fixed when it is
        // built.
        paint.setPathEffect(new DashPathEffect(new float[]{dash, dash}, phase));
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
