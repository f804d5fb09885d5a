package app.router.global

import android.app.Application

/** The app-wide debug flag and Application, kept in GlobalState. */
object AppInject {
    @JvmStatic
    var DEBUG: Boolean
        get() = GlobalState.DEBUG
        set(value) { GlobalState.DEBUG = value }

    @JvmStatic
    val app: Application
        get() = GlobalState.app
}
