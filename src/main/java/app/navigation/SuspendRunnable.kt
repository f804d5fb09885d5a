/*
 * Defers a block to a Runnable queue, passing the stored continuation when run.
 */
package app.navigation

import kotlin.coroutines.Continuation

class SuspendRunnable(
    private val block: ((Continuation<Boolean>) -> Unit),
    private val continuation: Continuation<Boolean>
) :
    Runnable {

    override fun run() {
        block(continuation);
    }
}
