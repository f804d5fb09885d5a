package ad.feed.support.common.logging;

import android.util.Log;

/** Static tag/message logging for the ad loaders. */
public final class AdLog {

    private AdLog() {
    }

    public static void logInfo(String tag, String msg) { Log.i(tag, msg); }

    public static void logNotice(String tag, String msg) { Log.i(tag, msg); }
}
