package app.core.main.ui.util;

import android.content.Context;

/** Converts dp to pixels with the display density of a context. */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
