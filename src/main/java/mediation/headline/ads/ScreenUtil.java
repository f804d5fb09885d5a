/*
 * Converts the screen's pixel size into dp for Pangle slot sizes. Metrics are read from the
 * context's resources, or from the system resources when the context is null.
 */
package mediation.headline.ads;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen size for Pangle slot sizes (the system's metrics when there is no context yet). */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    private static DisplayMetrics metrics(Context context) {
        return (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics();
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = metrics(context);
        // A density of zero or less counts as 1, so the division is never by zero; for example,
        // 1080 px at density 3 gives 360 dp.
        return metrics.widthPixels / (metrics.density <= 0 ? 1.0F : metrics.density);
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float pxToDp(Context context, float px) {
        float density = metrics(context).density;
        return px / (density <= 0 ? 1.0F : density);
    }
}
