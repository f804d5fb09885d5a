/*
 * Static helpers send a tag and message straight to logcat. getLogger builds a TaggedLogger, which
 * extends Logger2.TaggedLogger with debug and info shortcuts over its print method.
 */
package app.log.core.api.tagged.factory;

import android.util.Log;

import app.logging.Logger2;

/** Static tag/message logging and tagged loggers. */
public final class Logger {

    private Logger() {
    }

    public static void d(String tag, String msg) { Log.d(tag, msg); }

    public static void i(String tag, String msg) { Log.i(tag, msg); }

    /**
     * Logs at info level, the same as i.
     */
    public static void log(String tag, String msg) { Log.i(tag, msg); }

    public static TaggedLogger getLogger(String tag) {
        return new TaggedLogger(tag);
    }

    public static class TaggedLogger extends Logger2.TaggedLogger {
        public TaggedLogger(String tag) {
            super(tag);
        }

        public void logDebugMessage(String msg) { print(Log.DEBUG, msg, null); }

        public void logInfoMessage(String msg) { print(Log.INFO, msg, null); }
    }
}
