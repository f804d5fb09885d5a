package extlog.core.output;

import android.util.Log;

/** Logs lines handed over by other modules; type is the log priority. */
public class ExternalLogger {

    public static final ExternalLogger instance = new ExternalLogger();

    public void log(String msg, int type, Throwable t) {
        Log.println(type, "ExternalLogger", t == null ? String.valueOf(msg) : msg + '\n' + Log.getStackTraceString(t));
    }
}
