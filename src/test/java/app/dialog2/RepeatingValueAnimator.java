package app.dialog2;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.animation.ValueAnimator;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowValueAnimator;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric plays an INFINITE animation twice only; the flow pages end their looping animations
 * themselves (they set the repeat count to 0 when their work is done), as on a device. This shadow
 * keeps the count the code sets. An animation that repeats for good (the result page's) would then
 * run in one idle without end, as each frame moves the clock on: frames wait for the test's clock.
 */
@Implements(ValueAnimator.class)
public class RepeatingValueAnimator extends ShadowValueAnimator {

    @Override
    @Implementation
    protected void setRepeatCount(int count) {
        if (count == ValueAnimator.INFINITE) ShadowChoreographer.setPaused(true);
        reflector(Animator.class, realObject()).setRepeatCount(count);
    }

    private ValueAnimator realObject() {
        return org.robolectric.util.ReflectionHelpers.getField(this, "realObject");
    }

    @ForType(ValueAnimator.class)
    interface Animator {
        @Direct
        void setRepeatCount(int count);
    }
}
