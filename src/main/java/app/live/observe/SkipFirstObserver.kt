package app.live.observe

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Forwards every value to the delegate except the first one this observer receives.
 */
class SkipFirstObserver<T>(private val delegate: Observer<T>) : Observer<T> {

    private val pending = AtomicBoolean(true)

    override fun onChanged(value: T) {
        // getAndSet flips the flag atomically, so exactly one call skips, even when calls race.
        if (!pending.getAndSet(false)) {
            delegate.onChanged(value)
        }
    }

}
