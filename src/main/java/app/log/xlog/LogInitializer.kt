package app.log.xlog

import android.util.Log
import app.log.Logger2

/** The log writer installed by the log module; lines go to logcat. */
class LogInitializer : Logger2 {

    // Nothing to open: logcat needs no appender.
    fun setup() {
    }

    override fun log(priority: Int, tag: String, message: String, t: Throwable?) {
        Log.println(priority, tag, if (t == null) message else message + '\n' + Log.getStackTraceString(t))
    }
}
