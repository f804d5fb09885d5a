package app.pages.sync

import java.util.concurrent.atomic.AtomicInteger

/** Counts the page creation attempts of the page providers. */
object PageSyncManager {
    private val step = AtomicInteger()

    /** Moves to the next step and returns it. */
    @JvmStatic
    fun advance(): Int = step.incrementAndGet()

    @JvmStatic
    fun current(): Int = step.get()
}
