// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog.Log): its native appender cannot load on the JVM
// (Robolectric), so this keeps the member the app calls. Nothing is buffered, so closing has nothing to flush.
package com.tencent.mars.xlog;

public class Log {
    private static boolean closed;

    /** Closes the log appender (flushes and stops file logging). */
    public static void appenderClose() {
        closed = true;
    }

    public static boolean isClosed() {
        return closed;
    }
}
