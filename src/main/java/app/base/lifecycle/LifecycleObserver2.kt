package app.base.lifecycle

/** An observer whose methods carry @OnLifecycleEvent. */
typealias LifecycleObserver2 = androidx.lifecycle.LifecycleObserver
