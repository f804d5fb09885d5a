package app.ui.base3.arch.lifecycle

import androidx.lifecycle.LifecycleEventObserver

/** The app's name for the library's lifecycle event callback. */
typealias LifecycleEventHandler = LifecycleEventObserver
