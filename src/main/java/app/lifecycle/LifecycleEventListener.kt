package app.lifecycle

import androidx.lifecycle.LifecycleEventObserver

/** Told of every lifecycle event; bound through [bind] or LifecycleBinder. */
interface LifecycleEventListener : LifecycleEventObserver
