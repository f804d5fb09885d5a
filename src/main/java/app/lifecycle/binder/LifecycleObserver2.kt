package app.lifecycle.binder

/** The six lifecycle callbacks, each with an empty default. */
typealias LifecycleObserver2 = androidx.lifecycle.DefaultLifecycleObserver
