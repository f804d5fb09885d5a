package app.support.helper.shared;

/** Small numeric helpers shared by the colour code. */
public final class TextBuilder {
    private TextBuilder() {
    }

    /** Moves from {@code base} by {@code fraction} of the step from {@code start} to {@code end}. */
    public static float blendChannel(float end, float start, float fraction, float base) {
        return base + fraction * (end - start);
    }
}
