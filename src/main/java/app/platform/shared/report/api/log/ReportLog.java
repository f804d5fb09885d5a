package app.platform.shared.report.api.log;

import android.util.Log;

/** Static tag/message logging for reports. */
public final class ReportLog {

    private ReportLog() {
    }

    public static void logTagged(String tag, String msg) { Log.i(tag, msg); }
}
