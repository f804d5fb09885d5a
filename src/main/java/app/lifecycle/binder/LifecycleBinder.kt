package app.lifecycle.binder

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.lifecycle.LifecycleEventListener
import app.lifecycle.LifecycleObserverWrapper

/**
 * Adds observers to a lifecycle from any thread (Lifecycle wants the main thread). A
 * [LifecycleEventListener] is added as its [LifecycleObserverWrapper].
 */
object LifecycleBinder {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun bind(lifecycle: Lifecycle, observer: LifecycleObserver) {
        val toAdd = if (observer is LifecycleEventListener) LifecycleObserverWrapper(observer) else observer
        if (Looper.myLooper() == Looper.getMainLooper()) {
            lifecycle.addObserver(toAdd)
        } else {
            mainHandler.post { lifecycle.addObserver(toAdd) }
        }
    }
}
