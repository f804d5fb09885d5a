// Stand-in for Android-PickerView's fling step (the library's inertia task, which the app names
// app.wheel.task.FlingTask; no registry here serves the library): run every 5 ms, it moves the wheel
// by the velocity, slows it down, and at rest stops the fling and reports the item it stopped on.
package app.wheel.task;

import com.contrarywind.view.WheelView;

public final class FlingTask implements Runnable {

    private static final float PERIOD_SECONDS = 0.005f;
    private static final float FRICTION = 0.95f;
    private static final float REST_VELOCITY = 20f;

    private final WheelView wheelView;
    private float velocity;

    public FlingTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        this.velocity = velocity;
    }

    @Override
    public void run() {
        if (Math.abs(velocity) < REST_VELOCITY) {
            wheelView.oo0OO000();
            wheelView.post(() -> wheelView.selectItem(wheelView.getCurrentItem()));
            return;
        }
        wheelView.scrollBy(velocity * PERIOD_SECONDS);
        velocity *= FRICTION;
    }
}
