/*
 * Drops clicks that arrive within the interval after the last accepted one, then runs the action.
 */
package app.ui.binding6

import android.view.View
import java.util.concurrent.TimeUnit

class DebouncedClickListener(private val interval: Long = 500L,
                             private val timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
                             private var action:(View) -> Unit)
    : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // The check is strictly greater: with 500 ms, a click at 1400 after one accepted at 1000
        // is ignored, and the stored time stays 1000.
        if (currentTime - lastClickTime > timeUnit.toMillis(interval)) {
            lastClickTime = currentTime
            action(v)
        }
    }
}
