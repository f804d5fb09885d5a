/*
 * Holds back Runnables until their LifecycleOwner is resumed. enqueue adds a task and drains the
 * queue at once if the owner is already resumed; otherwise the inner observer drains it on the
 * next onResume. Tasks run in enqueue order on whichever thread triggers the drain, outside the
 * queue lock. refresh rebinds the observer when the owner now reports a different Lifecycle from
 * the one recorded.
 */
package app.ui.base2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.observer.observe
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

class LifecycleTaskQueue(private val owner: LifecycleOwner) {

    private val queue: LinkedList<Runnable> = LinkedList()
    private val observer: LifecycleObserverImpl = LifecycleObserverImpl()
    /**
     * Stops nested drains: a task that enqueues while the queue is draining only adds to the
     * queue, and the loop already running picks it up.
     */
    private val drainingFlag = AtomicBoolean(false)

    init {
        bindObserver(owner)
    }

    private fun bindObserver(owner: LifecycleOwner) {
        val lifecycle = owner.lifecycle
        lifecycle.observe(observer)
        observer.lifecycle = lifecycle
    }

    fun isResumed(): Boolean =
        owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    fun enqueue(runnable: Runnable) {
        synchronized(queue) { queue.add(runnable) }
        if (isResumed()) {
            tryDrain()
        }
    }

    fun refresh() {
        val currentLifecycle = owner.lifecycle
        if (currentLifecycle != observer.lifecycle) {
            bindObserver(owner)
            if (isResumed()) {
                tryDrain()
            }
        }
    }

    private fun tryDrain() {
        if (drainingFlag.compareAndSet(false, true)) {
            drainQueue()
            drainingFlag.compareAndSet(true, false)
        }
    }

    /**
     * The lock is held only for each check and poll, never while a task runs, so a task may
     * enqueue without deadlocking.
     */
    private fun drainQueue() {
        synchronized(queue) {
            if (queue.isEmpty()) {
                return
            }
        }
        while (true) {
            val task: Runnable? = try {
                synchronized(queue) { queue.poll() }
            } catch (e: Exception) {
                null
            }
            // An exception from poll is treated like an empty queue and ends the loop.
            task ?: break
            task.run()
        }
    }

    inner class LifecycleObserverImpl : DefaultLifecycleObserver {

        /**
         * Holds the bound Lifecycle weakly so the queue does not keep it alive. refresh compares
         * against it, and a collected reference reads as null, which also counts as a change.
         */
        private var lifecycleRef: WeakReference<Lifecycle>? = null

        override fun onResume(owner: LifecycleOwner) {
            tryDrain()
        }

        override fun onCreate(owner: LifecycleOwner) {}
        override fun onStart(owner: LifecycleOwner) {}
        override fun onPause(owner: LifecycleOwner) {}
        override fun onStop(owner: LifecycleOwner) {}
        override fun onDestroy(owner: LifecycleOwner) {}

        /**
         * Setting null clears and drops the weak reference, so the getter then returns null.
         */
        var lifecycle: Lifecycle?
            get() = lifecycleRef?.get()
            set(value) {
                if (value != null) {
                    lifecycleRef = WeakReference(value)
                } else {
                    lifecycleRef?.clear()
                    lifecycleRef = null
                }
            }
    }
}
