/*
 * Runs suspend blocks on one lazily created main-thread scope, catching every throwable so
 * failures are printed instead of propagating; the block's result is discarded.
 */
package app.storage.util

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object CoroutineLauncher {
    private val scope by lazy { MainScope() }

    val instance: CoroutineLauncher
        get() = this

    fun <T> launch(block: suspend () -> T?): Job = scope.launch {
        try {
            block()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    fun <T> launchCatching(block: suspend () -> T?, onError: (Throwable) -> Unit): Job = scope.launch {
        try {
            block()
        } catch (t: Throwable) {
            t.printStackTrace()
            // Called after the stack trace is printed, inside the same coroutine.
            onError.invoke(t)
        }
    }
}
