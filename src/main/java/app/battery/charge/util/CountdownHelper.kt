package app.battery.charge.util

import app.battery.charge.ui.ChargeFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The clean button's countdown: from the page's count ([ChargeFragment.getSelectedCount]) down to 1,
 * one tick a second while the page's view lives, then the end.
 */
class CountdownHelper(private val fragment: ChargeFragment) {
    private var job: Job? = null

    fun start(onTick: (Int) -> Unit, onFinish: () -> Unit) {
        cancel()
        job = fragment.uiScope().launch {
            for (seconds in fragment.getSelectedCount() downTo 1) {
                onTick(seconds)
                delay(1000L)
            }
            onFinish()
        }
    }

    fun cancel() {
        job?.cancel()
        job = null
    }
}
