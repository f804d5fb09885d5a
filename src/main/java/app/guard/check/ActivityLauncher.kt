package app.guard.check

import android.os.Handler
import android.os.Looper
import app.page.state.PageState
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Hands pages to the host activity that shows them: a page is queued with [addPendingTask] before
 * the activity is started and taken with [pollPendingTask] when it comes up. A launch posted with
 * [postLaunch] (for example a retry) runs later unless [cancelPending] drops it first.
 */
object ActivityLauncher {

    private val pending = ConcurrentLinkedQueue<PageState>()
    private val retries = ConcurrentHashMap<String, Int>()
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @Volatile
    private var pendingLaunch: Runnable? = null

    @JvmStatic
    fun addPendingTask(task: PageState) {
        pending.offer(task)
    }

    @JvmStatic
    fun pollPendingTask(): PageState? = pending.poll()

    @JvmStatic
    fun postLaunch(delayMillis: Long, launch: Runnable) {
        cancelPending()
        pendingLaunch = launch
        handler.postDelayed(launch, delayMillis)
    }

    @JvmStatic
    fun cancelPending() {
        pendingLaunch?.let { handler.removeCallbacks(it) }
        pendingLaunch = null
    }

    /** Counts a start of the named activity; returns how many there were so far. */
    @JvmStatic
    fun recordRetry(name: String): Int = retries.merge(name, 1, Int::plus) ?: 1

    /** The cache key under which the launching page's id is kept. */
    @JvmStatic
    fun getTag(): String = "activity_launcher_tag"
}
