package app.lifecycle.observer

/** The six lifecycle callbacks, each with an empty default. */
typealias LifecycleObserver2 = androidx.lifecycle.DefaultLifecycleObserver
