package app.work.base

import android.app.NotificationManager
import android.content.Context
import app.router.global.GlobalState

/** Shared services of the background work: the debug flag and the notification manager. */
class DebugConfig private constructor() {
    val logEnabled: Boolean get() = GlobalState.DEBUG

    /** The system NotificationManager, looked up on first use. */
    val notificationManager: Lazy<NotificationManager> = lazy {
        GlobalState.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    companion object {
        @JvmStatic
        val instance: DebugConfig by lazy { DebugConfig() }
    }
}
