package app.feature.stats.report.log;

import android.util.Log;

/** Static tag/message logging for daily statistics. */
public final class ReportLogger {

    private ReportLogger() {
    }

    public static void logWithTag(String tag, String msg) { Log.i(tag, msg); }
}
