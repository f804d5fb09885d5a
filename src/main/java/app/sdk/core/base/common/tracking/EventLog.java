package app.sdk.core.base.common.tracking;

import android.util.Log;

/** Static tag/message logging for tracked events. */
public final class EventLog {

    private EventLog() {
    }

    public static void info(String tag, String msg) { Log.i(tag, msg); }
}
