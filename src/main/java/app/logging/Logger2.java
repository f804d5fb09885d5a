/*
 * Android logging helper with three layers: static one-line wrappers around android.util.Log,
 * TaggedLogger objects that print through Log.println with a fixed tag, and a lazily created
 * private singleton. The singleton holds an optional LogHandler plus a ConsoleLogHandler. Its log
 * method passes each record to the handler first, then to the console handler, cutting long
 * messages into byte-bounded pieces with decodeChunk. TaggedLogger.setConsoleEnabled is the path
 * in this file that reaches the singleton, switching its console handler on or off.
 */
package app.logging;

import android.util.Log;

import java.util.Arrays;
import java.util.concurrent.locks.ReentrantLock;

public class Logger2 {
    private static final String TAG = "Logger2";
    /**
     * Volatile so that the unlocked read in core() sees a fully constructed instance.
     */
    private static volatile Logger2 sInstance = null;
    private static ReentrantLock lock = new ReentrantLock();

    private LogHandler handler;
    private ConsoleLogHandler consoleHandler;

    private Logger2() {
        consoleHandler = new ConsoleLogHandler();
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each building an instance.
     */
    private static Logger2 core() {
        if (sInstance == null) {
            lock.lock();
            if (sInstance == null) {
                sInstance = new Logger2();
            }
            lock.unlock();
        }
        return sInstance;
    }

    /** The default tagged logger; its console switch drives the shared console handler. */
    public static final TaggedLogger instance = new TaggedLogger(TAG);

    public static TaggedLogger getInstance() {
        return instance;
    }

    public static TaggedLogger getLogger(String tag) {
        return new TaggedLogger(tag);
    }

    public static TagLogger newLogger(String tag) {
        return new TagLogger(tag);
    }

    /**
     * Delegates straight to Log.isLoggable; the handler and console settings play no part.
     */
    public static boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static void log(String tag, String msg) { Log.i(tag, msg); }

    public static void logInfo(String tag, String msg) { Log.i(tag, msg); }

    public static void logNotice(String msg) { Log.i(TAG, msg); }

    public static void logDebug(String msg) { Log.d(TAG, msg); }

    public static void logDebug(String tag, String msg) { Log.d(tag, msg); }

    public static void debug(String tag, String msg) { Log.d(tag, msg); }

    public static void debug(String tag, String msg, Throwable t) { Log.d(tag, msg, t); }

    public static void logTrace(String msg) { Log.v(TAG, msg); }

    public static void logTraceMessage(String msg) { Log.v(TAG, msg); }

    public static void trace(String msg) { Log.v(TAG, msg); }

    public static void verbose(String tag, String msg, Throwable t) { Log.v(tag, msg, t); }

    public static void logWarn(String tag, String msg) { Log.w(tag, msg); }

    public static void logWarning(String tag, String msg) { Log.w(tag, msg); }

    public static void logWarning(String tag, String msg, Throwable t) { Log.w(tag, msg, t); }

    public static void warning(String tag, String msg, Throwable t) { Log.w(tag, msg, t); }

    public static void e(String tag, String msg) { Log.e(tag, msg); }

    public static void error(String tag, String msg) { Log.e(tag, msg); }

    public static void error(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }

    public static void logError(String tag, String msg) { Log.e(tag, msg); }

    public static void logErrorf(String tag, String msg) { Log.e(tag, msg); }

    public static void logEmergency(String msg) { Log.e(TAG, msg); }

    public static void logException(Throwable t, String msg) { Log.e(TAG, msg, t); }

    public static void logFatal(String tag, String msg, Throwable t) { Log.wtf(tag, msg, t); }

    public static void fatal(String tag, String msg, Throwable t) { Log.wtf(tag, msg, t); }

    /**
     * The constructor always sets the console handler and nothing here clears it, so msg must be
     * non-null or getBytes throws NullPointerException.
     */
    public void log(int priority, String tag, String msg, Throwable tr) {
        if (handler != null) {
            handler.log(priority, tag, msg, tr);
        }

        if (consoleHandler != null) {
            byte[] bytes = msg.getBytes();
            int end = 4000;
            // Messages pass whole if they are under 1000 chars or encode to at most 4000 bytes.
            if (msg.length()< 1000 || end >= bytes.length) {
                consoleHandler.log(priority, tag, msg, tr);
            } else {
                int len = bytes.length;
                if (len > end) {
                    // Worked example with a 5000-byte ASCII message: the first pass decodes 4000
                    // bytes, drops the last char to give 3999 chars, and trims 3999 bytes, leaving
                    // 1001. The test 4000 < 1001 then fails, so those 1001 bytes print as the
                    // final piece.
                    while (end < len) {
                        // Each piece's re-encoded length is what gets cut from the front, so the
                        // bytes of the dropped trailing char start the next piece instead of being
                        // lost.
                        String chunk = decodeChunk(bytes, end);
                        consoleHandler.log(priority, tag, chunk, tr);

                        // 修剪掉已打印的 bytes
                        bytes = Arrays.copyOfRange(bytes, chunk.getBytes().length, bytes.length);
                        len = bytes.length;
                    }
                    // 打印剩余的 bytes
                    consoleHandler.log(priority, tag, new String(bytes), tr);
                }
            }
        }
    }

    public void setHandler(LogHandler logHandler) {
        this.handler = logHandler;
    }

    /**
     * Returns null for null bytes or a chunkSize below 1. Otherwise it decodes with the platform
     * default charset, and when truncating it drops the final char even if that char was whole.
     */
    public String decodeChunk(byte[] bytes, int chunkSize) {
        if (bytes == null || chunkSize < 1) {
            return null;
        } else {
            if (chunkSize >= bytes.length) {
                return new String(bytes); // 解码完整的 bytes
            } else {
                // 解码定量 bytes，由于无法保证就是最后的完整字符则 -1
                String decodeText = new String(Arrays.copyOf(bytes, chunkSize));
                return decodeText.substring(0, decodeText.length() - 1); // 去除最后一个的无效 char, 通过 (length-1)
            }
        }
    }

    public void setConsoleEnabled(boolean enabled) {
        if (consoleHandler != null) {
            consoleHandler.setEnabled(enabled);
        }
    }

    public void flush() {
    }

    /** A logger bound to one tag. */
    public static class TaggedLogger {
        private final String tag;

        public TaggedLogger(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        /**
         * With a throwable, its stack trace string follows the message after a newline; without
         * one, String.valueOf turns a null msg into the text null.
         */
        protected void print(int priority, String msg, Throwable t) {
            Log.println(priority, tag, t == null ? String.valueOf(msg) : msg + '\n' + Log.getStackTraceString(t));
        }

        public void log(String msg) { print(Log.INFO, msg, null); }

        /**
         * Two-argument forms join sub and msg with one space, so log("A", "b") prints "A b".
         */
        public void log(String sub, String msg) { print(Log.INFO, sub + " " + msg, null); }

        public void info(String msg) { print(Log.INFO, msg, null); }

        public void info(String sub, String msg) { print(Log.INFO, sub + " " + msg, null); }

        public void logMessage(String sub, String msg) { print(Log.INFO, sub + " " + msg, null); }

        public void debug(String msg) { print(Log.DEBUG, msg, null); }

        public void verbose(String msg) { print(Log.VERBOSE, msg, null); }

        public void trace(String msg) { print(Log.VERBOSE, msg, null); }

        public void warn(String msg) { print(Log.WARN, msg, null); }

        public void warn(String sub, String msg) { print(Log.WARN, sub + " " + msg, null); }

        public void error(String msg) { print(Log.ERROR, msg, null); }

        public void logError(String sub, String msg) { print(Log.ERROR, sub + " " + msg, null); }

        public void exception(Throwable t, String msg) { print(Log.ERROR, msg, t); }

        public void wtf(String msg) { print(Log.ASSERT, msg, null); }

        /**
         * Goes through core(), so the first call creates the singleton; the switch affects the one
         * shared console handler whichever TaggedLogger calls it.
         */
        public void setConsoleEnabled(boolean enabled) {
            core().setConsoleEnabled(enabled);
        }
    }

    /** A tagged logger made by {@link #newLogger(String)}. */
    public static class TagLogger extends TaggedLogger {
        public TagLogger(String tag) {
            super(tag);
        }
    }
}
