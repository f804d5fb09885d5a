/*
 * Static wrappers that pass a tag and message to android.util.Log at info, debug or error level;
 * error and the three-argument logError do the same thing.
 */
package app.crash;

import android.util.Log;

/** Static tag/message logging. */
public final class AppLog2 {

    private AppLog2() {
    }

    public static void log(String tag, String msg) { Log.i(tag, msg); }

    public static void logDebug(String tag, String msg) { Log.d(tag, msg); }

    public static void logError(String tag, String msg) { Log.e(tag, msg); }

    public static void logError(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }

    public static void error(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }
}
