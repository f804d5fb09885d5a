/*
 * Turns a fling gesture on a WheelView into a repeating FlingTask on the view's scheduler, storing
 * the returned future on the view.
 */
package wheel.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

import java.util.concurrent.TimeUnit;

import app.wheel.task.FlingTask;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    /**
     * Only the vertical velocity is used. With a fixed delay the first run starts immediately, and
     * each later run starts 5 ms after the previous one ends.
     */
    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float vx, float vy) {
        final WheelView wheelView = this.wheelView;
        wheelView.oo0OO000();
        // Runs the fling scroll every 5 ms with the vertical velocity
        wheelView.oOo00o0o = wheelView.oO0Oo00.scheduleWithFixedDelay(
                new FlingTask(wheelView, vy), 0, 5, TimeUnit.MILLISECONDS);
        // Returning true marks the fling as consumed.
        return true;
    }
}
