/*
 * Exposes a LifecycleTaskQueue as its listener value and refreshes that queue whenever a failure
 * result is reported.
 */
package app.navigation

import app.ui.base2.LifecycleTaskQueue
import app.ui.base2.ValueHolderListener

internal class ResultSlot(private val queue: LifecycleTaskQueue) : ValueHolderListener<LifecycleTaskQueue>() {
    override fun getValue(): LifecycleTaskQueue = queue

    override fun onValue(result: Any?) {

    }

    override fun onFailure(result: Any?) = queue.refresh()
}
