/*
 * Converts dp to whole pixels with the system display density, rounding to nearest, so 10 dp at
 * density 2.75 gives 27.5, which rounds to 28.
 */
package app.net.hostcheck;

import android.content.res.Resources;

import kotlin.math.MathKt;

public final class DimenUtilsKt {
    public static final int dpToPx(int dp) {
        return MathKt.roundToInt(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static final int dpToPx(float dp) {
        return MathKt.roundToInt(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
