/*
 * Wraps a continuation-taking block as a Runnable that hands it the stored continuation.
 */
package app.navigation

import kotlin.coroutines.Continuation

internal class InvokeRunnable(
    private val block: (Continuation<Boolean>) -> Unit,
    private val cont: Continuation<Boolean>
) : Runnable {
    override fun run() {
        block(cont)
    }
}
