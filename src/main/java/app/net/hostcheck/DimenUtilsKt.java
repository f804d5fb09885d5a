package app.net.hostcheck;

import android.content.res.Resources;

import kotlin.math.MathKt__MathJVMKt;

public final class DimenUtilsKt {
    public static final int dpToPx(int dp) {
        return MathKt__MathJVMKt.roundToInt(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static final int dpToPx(float dp) {
        return MathKt__MathJVMKt.roundToInt(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
