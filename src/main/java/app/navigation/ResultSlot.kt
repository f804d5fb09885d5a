package app.navigation

import app.ui.base2.LifecycleTaskQueue
import app.ui.base2.ValueHolderListener

internal class ResultSlot(override val value: LifecycleTaskQueue) : ValueHolderListener<LifecycleTaskQueue>() {
    override fun onValue(result: Any?) {

    }

    override fun onFailure(result: Any?) = value.refresh()
}
