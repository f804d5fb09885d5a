package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.lifecycle.binder.LifecycleBinder

/** Adds [observer] to this lifecycle on the main thread; see LifecycleBinder.bind. */
fun Lifecycle.bind(observer: LifecycleObserver) = LifecycleBinder.bind(this, observer)
