/*
 * Closing it disposes the wrapped LifecycleDisposable.
 */
package app.viewmodel2

import app.lifecycle.rx.LifecycleDisposable
import java.io.Closeable

class ScopeCloseable(private val runner: LifecycleDisposable) : Closeable {
    override fun close() = runner.dispose()
}
