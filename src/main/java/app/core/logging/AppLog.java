package app.core.logging;

import android.util.Log;

import app.logging.Logger2;

/** Static tag/message logging for app lifecycle events. */
public final class AppLog {

    private AppLog() {
    }

    public static void log(String tag, String msg) { Log.i(tag, msg); }

    public static Logger2.TaggedLogger create(String tag) {
        return Logger2.getLogger(tag);
    }
}
