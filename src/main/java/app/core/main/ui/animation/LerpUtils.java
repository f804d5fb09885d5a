package app.core.main.ui.animation;

/** Linear interpolation between two values. */
public final class LerpUtils {

    private LerpUtils() {
    }

    public static int lerp(int start, int end, float fraction) {
        return start + Math.round(fraction * (end - start));
    }

    public static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }
}
