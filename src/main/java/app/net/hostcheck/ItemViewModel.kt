package app.net.hostcheck

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A countdown tied to a fragment's lifecycle: it reports the steps left (from [STEPS] - 1 down to 0),
 * one a second, then calls the finish callback; [reset] stops it.
 */
class ItemViewModel(private val fragment: Fragment) {

    private var job: Job? = null

    fun setupSteps(onStep: (Int) -> Unit, onFinish: () -> Unit) {
        reset()
        job = fragment.lifecycleScope.launch {
            for (left in STEPS - 1 downTo 0) {
                onStep(left)
                delay(STEP_MILLIS)
            }
            job = null
            onFinish()
        }
    }

    /** The same countdown, under the name the list adapter uses. */
    fun doPlay(onStep: (Int) -> Unit, onFinish: () -> Unit) = setupSteps(onStep, onFinish)

    /** The user picked an item: the countdown stops. */
    fun notifySelected() = reset()

    fun reset() {
        job?.cancel()
        job = null
    }

    companion object {
        const val STEPS = 3
        const val STEP_MILLIS = 1000L
    }
}
