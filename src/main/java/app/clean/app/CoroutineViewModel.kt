/*
 * Launches coroutines in viewModelScope, which cancels them when the view model is cleared, and
 * catches any Throwable from the block, printing its stack trace.
 */
package app.clean.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base view model class with launch coroutine context functions
 */
open class CoroutineViewModel : ViewModel() {

    fun <T> launchSafe(block: suspend () -> T, onError: (Throwable) -> Unit): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (t: Throwable) {
                t.printStackTrace()
                // onError also runs for the CancellationException thrown when the scope is
                // cancelled, because catching Throwable catches it.
                onError(t)
            }
        }
    }

    fun <T> launch(block: suspend () -> T): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }
}
