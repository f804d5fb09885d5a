package app.core.service

/** The app's service settings handed to [ServiceManager] at start: whether the build is debuggable. */
class ItemRecord(private val debug: Boolean) {
    fun isDebug(): Boolean = debug
}
