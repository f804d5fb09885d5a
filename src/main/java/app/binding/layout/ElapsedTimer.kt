/*
 * Measures milliseconds on the elapsed-realtime clock from restart to the last markLast, or to now
 * when no mark is set; a startMs of zero means never started.
 */
package app.binding.layout

import android.os.SystemClock
import kotlin.math.abs
import kotlin.math.max

public class ElapsedTimer {
    private var startMs = 0L
    private var lastMarkMs = 0L

    companion object {
        const val UNSET_TIME = -1L
    }

    fun getElapsedMillis(): Long {
        return if (startMs == 0L) UNSET_TIME else {
            val startTime = if (lastMarkMs <= 0L) SystemClock.elapsedRealtime() else lastMarkMs
            return abs(startMs - startTime)
        }
    }

    /**
     * Within exceedMs it returns UNSET_TIME; otherwise it restarts and returns elapsed, so started
     * at 1000, now 1600, limit 500 gives 600.
     */
    fun consumeIfExceeds(exceedMs: Long): Long {
        val elapsed = getElapsedMillis()
        return if (elapsed != UNSET_TIME && elapsed <= exceedMs) {
            UNSET_TIME
        } else {
            restart();
            max(elapsed, 0L)
        }
    }

    fun restart(): Long {
        startMs = SystemClock.elapsedRealtime()
        lastMarkMs = 0L;
        return startMs;
    }

    fun markLast(): Long {
        lastMarkMs = SystemClock.elapsedRealtime()
        return 0;
    }
}
