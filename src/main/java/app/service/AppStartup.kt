package app.service

import android.app.Application
import android.os.SystemClock

/** Marks the start of a debug run: the application and when it started; the first call counts. */
object AppStartup {
    @Volatile
    var application: Application? = null
        private set

    @Volatile
    var startElapsed: Long = 0L
        private set

    @JvmStatic
    @Synchronized
    fun init(app: Application) {
        if (application != null) return
        application = app
        startElapsed = SystemClock.elapsedRealtime()
    }
}
