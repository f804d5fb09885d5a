/*
 * Static helpers that write log lines at fixed levels. The typed log method goes through
 * java.util.logging. Every other method passes its tag and message straight to the matching
 * android.util.Log call (i, d, w or e). Callers pick the level by choosing the method, not by
 * passing an argument.
 */
package app.http.client.logging;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LogUtil {
    /**
     * Throws on every call, so the class can only be used through its static methods.
     */
    public LogUtil() {
        throw new UnsupportedOperationException();
    }

    /**
     * Uses a java.util.logging logger named by the tag. Type 4 logs at INFO, and any other value,
     * including 0 or a negative number, logs at WARNING.
     */
    public static void log(int type, String tag, String message) {
        Logger logger = Logger.getLogger(tag);

        if (type == 4) {
            logger.log(Level.INFO, message);
        } else {
            logger.log(Level.WARNING, message);
        }
    }

    public static void log(String tag, String message) { Log.i(tag, message); }

    public static void logInfo(String tag, String message) { Log.i(tag, message); }

    public static void logInfoMessage(String tag, String message) { Log.i(tag, message); }

    public static void info(String tag, String message) { Log.i(tag, message); }

    public static void logNotice(String tag, String message) { Log.i(tag, message); }

    public static void logDebug(String tag, String message) { Log.d(tag, message); }

    public static void warn(String tag, String message) { Log.w(tag, message); }

    public static void warning(String tag, String message) { Log.w(tag, message); }

    public static void logWarning(String tag, String message) { Log.w(tag, message); }

    public static void warningWithThrowable(String tag, String message, Throwable t) { Log.w(tag, message, t); }

    public static void logWarningWithThrowable(String tag, String message, Throwable t) { Log.w(tag, message, t); }

    public static void error(String tag, String message) { Log.e(tag, message); }
}
