/*
 * Shows a simulated progress value while a data read runs, and reports completion through a
 * callback only after a minimum wait. runWithMinimumDuration starts a ticker that raises progress
 * toward a cap of 99, then calls dataSource.read(). If that took under 8000 ms, it waits for
 * running to become true for the rest of that time before calling back. Re-entry replaces both
 * jobs, and onCleared cancels them.
 */
package app.progress.viewmodel

import androidx.lifecycle.MutableLiveData
import app.clean.util.function.SingleConsumer
import app.net.status.launchViewModel
import app.ui.base.viewmodel.BaseViewModel2
import app.vendor.state.ValueHolder
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class ProgressViewModel(
    private val dataSource: ValueHolder
) : BaseViewModel2() {

    private var timeoutJob: Job? = null
    private var progressJob: Job? = null

    var running = false
    val progress = MutableLiveData<Float>()



    /**
     * Polls running every 100 ms. Returns true once it is set, or false when the timeout passes,
     * because withTimeoutOrNull then yields null.
     */
    private suspend fun awaitRunning(timeout: Long = 5000): Boolean {
        return withTimeoutOrNull(timeout) {
            while (!running) {
                delay(100)
            }
            true
        } ?: false
    }

    /**
     * The ticker resumes from the current progress.value, so a second run starts at the value the
     * first one left.
     */
    private fun launchProgressTimer() {
        progressJob?.cancel()
        progressJob = launchViewModel {
            delay(50)
            while (true) {
                var value = progress.value ?: 0f
                // Adds 5 and then caps the result at 99. For example, 95 becomes 100 and then 99,
                // and 99 stays at 99.
                if (value <= 99f) {
                    value += 5f
                }
                if (value >= 99f) {
                    value = 99f
                }
                progress.value = value
                delay(50)
            }
        }
    }

    fun runWithMinimumDuration(callback: SingleConsumer<Boolean>) {
        // Cancelling the previous job means only the latest call's callback can fire.
        timeoutJob?.cancel()
        timeoutJob = launchViewModel {
            val start = System.currentTimeMillis()
            launchProgressTimer()
            dataSource.read()
            // If read takes 3000 ms, awaitRunning waits up to 5000 ms.
            val elapsed = System.currentTimeMillis() - start

            if (elapsed < 8000) {
                awaitRunning(8000 - elapsed)
            }

            // The callback receives true whether the wait ended by running or by timeout.
            callback.accept(true)
        }
    }



    override fun onCleared() {
        super.onCleared()
        timeoutJob?.cancel()
        // The ticker loops with while(true), so it stops only when its job is cancelled.
        progressJob?.cancel()
    }

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(
            byteArrayOf(24, -12, -118, -12, -72, 10, 10, -49, -87, 60, 114, -19,
                87, -63, -22, -107, -13, -35, 15, 75, 27, 47, 22, 46, -43, 105, -69,
                100, 20, 23, -26, 79, -98, -24, 28, -5, -122, -75, 22, -96, 90, -75,
                -77, 100, -5, -54, -18, 116, 54, -28, 39, 7, -13, -5, 33, -111,
                -97, -58, 101, 56, 81, 98, 20, -64, -16, 20, 55, 98, -21, -67, -62,
                -41, 17, -53, 41, 82, 18, 4, 103, 74, 5, 23, 50, 93, -6, 33, -66,
                101, -21, -52, -42, 119, -9, 65, -7, -90),
            37
        )
    }
}
