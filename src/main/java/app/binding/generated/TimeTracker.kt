package app.binding.generated

/** Keeps the time (epoch ms) of the last finished dialog action. */
object TimeTracker {
    @Volatile
    var lastTime: Long = 0L
        private set

    fun setLastTime(time: Long) {
        lastTime = time
    }

    fun recordTime(time: Long) = setLastTime(time)

    fun saveTime(time: Long) = setLastTime(time)

    fun updateTime(time: Long) = setLastTime(time)
}
