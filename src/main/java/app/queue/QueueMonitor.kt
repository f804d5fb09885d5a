package app.queue

import ads.schedule.AdDisplayQueue

/** Status of the ad request queue as the inspector shows it: the count of requests waiting. */
object QueueMonitor {

    fun getStatus(): Int = AdDisplayQueue.getInstance().pendingCount()
}
