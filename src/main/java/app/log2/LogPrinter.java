/*
 * Static pass-throughs to android.util.Log, one per level. isLoggable asks Log whether a tag logs
 * at a given priority, so a caller can skip building a message.
 */
package app.log2;

import android.util.Log;

/** Prints log lines to logcat for the console log handler. */
public final class LogPrinter {

    private LogPrinter() {
    }

    public static boolean isLoggable(String tag, int priority) {
        return Log.isLoggable(tag, priority);
    }

    public static void logDebug(String tag, String msg) { Log.d(tag, msg); }

    public static void logDebugThrowable(String tag, String msg, Throwable t) { Log.d(tag, msg, t); }

    public static void logWarning(String tag, String msg, Throwable t) { Log.w(tag, msg, t); }

    public static void logWarnWithThrowable(String tag, String msg, Throwable t) { Log.w(tag, msg, t); }

    public static void logError(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }

    /**
     * Log.wtf reports a condition that should never happen, and depending on system settings it
     * may end the process.
     */
    public static void logFatal(String tag, String msg, Throwable t) { Log.wtf(tag, msg, t); }
}
