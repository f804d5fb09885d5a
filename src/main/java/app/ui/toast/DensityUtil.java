package app.ui.toast;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Converts between dp and px with the density of the given context (or of the system). */
public final class DensityUtil {

    private DensityUtil() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / metrics(context).density + 0.5f);
    }

    /** A width measured in px, converted to dp. */
    public static int convertWidth(Context context, int widthPx) {
        return pxToDp(context, widthPx);
    }
}
