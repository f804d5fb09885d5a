/*
 * Runs a one-shot timer on a background coroutine and calls the subclass hook onElapsed when it
 * expires. A single job field holds the pending timer, so schedule and cancel both act by
 * cancelling whatever that field references.
 */
package app.delay.task

import app.download.api.BackgroundRunner
import app.log.TaggedLogger
import app.log.e
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

abstract class DelayedTask {

    /**
     * The current timer coroutine, or null before any schedule and after cancel. It is not cleared
     * when the timer fires or when a non-positive delay is requested.
     */
    private var job: Job? = null

    // Replaces any pending timer; a positive delay calls onElapsed once it has passed.
    fun schedule(delayMillis: Long) {
        TaggedLogger.e(
            NativeStringDecoder.decode(byteArrayOf(), 143),
            NativeStringDecoder.decode(byteArrayOf(), 254) + delayMillis
        )
        // Cancelling before the delay check means a delay of 0 or less works as a plain cancel of
        // the earlier timer.
        job?.cancel()
        if (delayMillis <= 0) return
        job = BackgroundRunner.launch {
            // delay suspends instead of blocking, and a cancel during the wait ends the coroutine
            // here, so onElapsed is not reached.
            delay(delayMillis)
            TaggedLogger.e(
                NativeStringDecoder.decode(byteArrayOf(), 222),
                NativeStringDecoder.decode(byteArrayOf(), 186)
            )
            onElapsed()
        }
    }

    fun cancel() {
        // Returns without logging when nothing has been scheduled.
        if (job == null) return
        TaggedLogger.e(
            NativeStringDecoder.decode(byteArrayOf(), 126),
            StringDecoder.decode(byteArrayOf(), 22)
        )
        job?.cancel()
        job = null
    }

    abstract fun onElapsed()

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decode(byteArrayOf(), 170)
    }
}
