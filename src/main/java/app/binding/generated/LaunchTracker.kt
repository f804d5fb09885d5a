package app.binding.generated

/** Counts the SDK's starts in this process and keeps the time of the last one. */
class LaunchTracker private constructor() {
    @Volatile
    var launchCount: Int = 0
        private set

    @Volatile
    var lastLaunchTime: Long = 0L
        private set

    @Synchronized
    fun recordLaunch() {
        launchCount++
        lastLaunchTime = System.currentTimeMillis()
    }

    companion object {
        @JvmStatic
        val instance: LaunchTracker by lazy { LaunchTracker() }
    }
}
