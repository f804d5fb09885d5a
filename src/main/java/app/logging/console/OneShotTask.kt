package app.logging.console

import androidx.core.util.Consumer
import app.binding.layout.Callbacks
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A deferred task guarded by a compare-and-swap flag. [onPrimary] runs it
 * once; [onSecondary] re-arms it after it has run and calls [onCancel].
 */
abstract class OneShotTask private constructor(private val consumer: Consumer<String>) : Callbacks, Runnable {

    private val pending = AtomicBoolean(true)

    override fun onPrimary() {
        if (pending.compareAndSet(true, false)) {
            run()
        }
    }

    /**
     * Called when the task is re-armed after having run. Does nothing by default.
     */
    open fun onCancel() {}

    /**
     * Passes [result] to the consumer.
     */
    open fun deliver(result: String) {
        consumer.accept(result)
    }

    override fun onSecondary() {
        if (pending.compareAndSet(false, true)) {
            onCancel()
        }
    }

    /**
     * Returns true if the task is waiting to run.
     */
    fun openFragment(): Boolean = pending.get()
}
