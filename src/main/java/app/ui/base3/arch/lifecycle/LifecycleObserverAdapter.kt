package app.ui.base3.arch.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Registers a [LifecycleEventObserver] with a lifecycle. Adapters of the same handler are equal, so
 * a new adapter of a handler removes the one added before.
 */
data class LifecycleObserverAdapter(val handler: LifecycleEventObserver) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        handler.onStateChanged(source, event)
    }
}
