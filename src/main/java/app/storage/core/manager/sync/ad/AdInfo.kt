package app.storage.core.manager.sync.ad

/** The time mark of the ad session; a new time session resets it. */
object AdInfo {
    @Volatile
    var sessionTime: Long = 0L
        private set

    @JvmStatic
    fun reset(time: Long) {
        sessionTime = time
    }
}
