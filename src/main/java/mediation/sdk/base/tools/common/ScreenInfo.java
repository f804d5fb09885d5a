package mediation.sdk.base.tools.common;

import android.content.Context;
import android.util.DisplayMetrics;

/** The screen's size and density, read again by refresh (the orientation may have changed). */
public final class ScreenInfo {
    public static int widthPixels;
    public static int heightPixels;
    public static float density = 1.0F;

    private ScreenInfo() {
    }

    public static void refresh(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        widthPixels = metrics.widthPixels;
        heightPixels = metrics.heightPixels;
        density = metrics.density;
    }
}
