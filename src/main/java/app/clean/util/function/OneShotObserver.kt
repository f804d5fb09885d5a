/*
 * Wraps an observer so that the first value it receives is dropped and each later value reaches
 * the wrapped one.
 */
package app.clean.util.function

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 观察者包装器：忽略首次推送，之后的每次推送都转发给 [delegate]。
 */

class OneShotObserver<T>(private val delegate: Observer<T>) : Observer<T> {
    private val consumed = AtomicBoolean(true) // true 表示首次推送尚未被跳过

    override fun onChanged(value: T) {
        // getAndSet flips the flag atomically, so only the first call sees true.
        if (!consumed.getAndSet(false)) {
            delegate.onChanged(value)
        }
    }
}
