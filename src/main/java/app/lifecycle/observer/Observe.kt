package app.lifecycle.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.lifecycle.binder.LifecycleBinder

/** Adds [observer] to this lifecycle on the main thread. */
fun Lifecycle.observe(observer: LifecycleObserver) = LifecycleBinder.bind(this, observer)
