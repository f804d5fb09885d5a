/*
 * Static logging at Android's debug level: logDebug passes its tag and message to Log.d.
 */
package app.reflect;

import android.util.Log;

/** Static tag/message debug logging. */
public final class DebugLogger {

    private DebugLogger() {
    }

    public static void logDebug(String tag, String msg) { Log.d(tag, msg); }
}
