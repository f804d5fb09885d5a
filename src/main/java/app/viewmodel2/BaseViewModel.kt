package app.viewmodel2

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.bindRxLifecycleTrigger
import app.lifecycle.rx.LifecycleDisposable
import app.ui.base2.AppHolder

abstract class BaseViewModel : ViewModel() {
    val application: Application
        get() = AppHolder.instance.getApplication()

    inline fun <reified T> getApplicationAs(): T = application as T

    // Disposed together with this view model through the bound closeable
    private val repositoryLazy: LifecycleDisposable by lazy {
        LifecycleDisposable().apply {
            bindRxLifecycleTrigger(ScopeCloseable(this))
        }
    }
    val repository: LifecycleDisposable
        get() = repositoryLazy

    /** Drops what a subclass holds; the base holds nothing. (ViewModel's own clear() is not visible here.) */
    open fun clear() {}
}
