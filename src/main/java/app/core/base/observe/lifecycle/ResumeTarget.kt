package app.core.base.observe.lifecycle

import androidx.lifecycle.LifecycleOwner

/** Told when the screen that holds it pauses and resumes. */
interface ResumeTarget {
    fun pause(owner: LifecycleOwner)

    fun resume(owner: LifecycleOwner)
}
