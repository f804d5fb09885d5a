package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The observer that [bind] adds for a [LifecycleEventListener]. Two wrappers of the same listener
 * are equal, so `removeObserver(LifecycleObserverWrapper(listener))` removes the bound one.
 */
class LifecycleObserverWrapper(val listener: LifecycleEventListener) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        listener.onStateChanged(source, event)
    }

    override fun equals(other: Any?): Boolean =
        other is LifecycleObserverWrapper && other.listener == listener

    override fun hashCode(): Int = listener.hashCode()
}
