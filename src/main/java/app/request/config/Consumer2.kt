/*
 * Routes each BatteryViewModel update to overridable no-op hooks: one general hook plus one per
 * listed state, so values not listed reach only the general hook.
 */
package app.request.config

import androidx.lifecycle.Observer

@Suppress("unused")
open class Consumer2 : Observer<BatteryViewModel> {

    override fun onChanged(state: BatteryViewModel?) {
        // A null update returns before any hook; otherwise onStateChanged runs before the
        // state-specific hook.
        val s = state ?: return
        onStateChanged(s)
        when (s) {
            BatteryViewModel.IDLE -> onIdle()
            BatteryViewModel.ACTIVE -> onActive()
            BatteryViewModel.PAUSED -> onPaused()
            BatteryViewModel.RESUMED -> onResumed()
            BatteryViewModel.COMPLETED -> onCompleted()
            BatteryViewModel.FAILED -> onFailed()
            else -> {}
        }
    }

    open fun onStateChanged(state: BatteryViewModel) {}
    open fun onIdle() {}
    open fun onActive() {}
    open fun onPaused() {}
    open fun onResumed() {}
    open fun onCompleted() {}
    open fun onFailed() {}
}
