/*
 * Priority constants, with the same values as android.util.Log's, plus the single callback every
 * handler implements.
 */
package app.logging;

public interface LogHandler {
    int ERROR = 6;
    int INFO = 4;
    int VERBOSE = 2;
    int ASSERT = 7;
    int WARN = 5;
    int DEBUG = 3;

    void log(int priority, String tag, String msg, Throwable tr);

}
