package app.desk.notify.time

/** Something that can start the app's foreground service. */
interface ForegroundContract {
    fun startForeground()
}
