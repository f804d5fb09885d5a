package app.sdk.core.report.params.log;

import android.util.Log;

/** Static tag/message logging for report parameters. */
public final class ParamsLogger {

    private ParamsLogger() {
    }

    public static void debug(String tag, String msg) { Log.d(tag, msg); }
}
