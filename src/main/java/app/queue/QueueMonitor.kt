package app.queue

/** Status of the ad request queue as the inspector shows it: the count of requests waiting. */
object QueueMonitor {

    @Volatile
    private var pending = 0

    fun getStatus(): Int = pending
}
