/*
 * Adds a LifecycleDisposable, created on first use, for stream transformers, plus a typed accessor
 * that runs a block only when the activity has the requested type.
 */
package app.ui.base2

import app.lifecycle.rx.LifecycleDisposable

abstract class LazyFragment : BaseFragment2() {

    private val presenter by lazy { LifecycleDisposable(this) }

    open fun <T : Any> getLiveData(): LifecycleDisposable.UntilTransformer<T> {
        return presenter.createTransformer()
    }

    inline fun <reified T : Any> withActivity(block: T.() -> Unit): T? {
        return (activity as? T)?.also(block)
    }
}
