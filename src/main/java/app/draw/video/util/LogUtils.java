package app.draw.video.util;

import android.util.Log;

/** Static tag/message logging. */
public final class LogUtils {

    private LogUtils() {
    }

    public static void d(String tag, String msg, Throwable t) { Log.d(tag, msg, t); }
}
