/*
 * Writes each tag and message at verbose priority through android.util.Log.
 */
package lib.download.core.support.log;

import android.util.Log;

/** Static tag/message trace logging. */
public final class TraceLog {

    private TraceLog() {
    }

    public static void log(String tag, String msg) { Log.v(tag, msg); }
}
