/*
 * Holds a first-in-first-out list of tasks and runs them one at a time inside a coroutine until a
 * task returns false or the list is empty, then calls the error or the completion callback. A task
 * is either a plain Boolean function or a callback-style function that resumes a Continuation with
 * its Boolean. The Factory builds a queue, lets the caller fill it, and can launch drain in a
 * given scope.
 */
package app.cache.queue

import app.logging.Logger2
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Coroutine-aware work queue that runs its tasks in order until one of them reports false
 * or the queue runs out.
 */
class TaskQueue private constructor() {

    /**
     * Tasks are offered at the tail and popped from the head, so they run in the order they were
     * added.
     */
    private val tasks: LinkedList<Task> = LinkedList()

    var completionCallback: Runnable? = null
    var errorCallback: Runnable? = null

    fun setCompletionCallback(callback: () -> Unit) {
        completionCallback = Runnable(callback)
    }

    fun setErrorCallback(callback: () -> Unit) {
        errorCallback = Runnable(callback)
    }

    /**
     * Nothing sets this back to false, so only the first drain runs the tasks and any later call
     * returns at once.
     */
    private val running = AtomicBoolean(false)

    /**
     * Convenience method to add a plain function as a task to the receiving queue.
     */
    fun TaskQueue.addTask(f: () -> Boolean): Task = FunctionTask(f).also { enqueue(it) }

    fun enqueue(t: Task) {
        tasks.offer(t)
    }

    /**
     * The given function must resume the continuation with true to go on or false to stop, and it
     * may do so later from any callback.
     */
    fun TaskQueue.addSuspendTask(cf: (c: Continuation<Boolean>) -> Unit): Task = SuspendingTask(cf).also { enqueue(it) }

    suspend fun drain() {
        if (!running.compareAndSet(false, true)) return

        var err = false

        while (true) {
            // On an empty list, LinkedList.pop throws NoSuchElementException, which ends the loop;
            // tasks added while draining are still picked up.
            val t = try {
                tasks.pop()
            } catch (_: Exception) {
                // No element at hand: every task ran
                break
            }

            // A false result stops the loop and leaves the remaining tasks in the list without
            // running them.
            if (!t.execute()) {
                err = true
                break
            }
        }

        if (err) {
            errorCallback?.run()
        } else {
            completionCallback?.run()
        }
    }

    interface Task {

        suspend fun execute(): Boolean
    }

    class FunctionTask(private val function: () -> Boolean) : Task {

        override suspend fun execute() = function()
    }

    class SuspendingTask(private val function: (c: Continuation<Boolean>) -> Unit) : Task {

        /**
         * Wrapping the continuation means that a second resume from the function is logged instead
         * of making suspendCoroutine's continuation throw.
         */
        override suspend fun execute(): Boolean = suspendCoroutine { function(OnceContinuation(it)) }
    }

    // Passes on only the first resume; later ones are logged and dropped.
    class OnceContinuation(private val delegate: Continuation<Boolean>) : Continuation<Boolean> {

        private val resumed = AtomicBoolean()

        override val context: CoroutineContext
            get() = delegate.context

        override fun resumeWith(result: Result<Boolean>) {
            if (resumed.compareAndSet(false, true)) {
                delegate.resumeWith(result)
            } else {
                Logger2.logNotice(o0OoO0oo.o0OoO0oo.o0OoOo0o.oo0OO000.oo0OO000.oo0OO000.oo0OO000(byteArrayOf(), 135))
            }
        }
    }

    companion object Factory {

        @JvmStatic
        fun create(): TaskQueue {
            return TaskQueue()
        }

        /**
         * The fill callback runs on the new queue before any draining; when immediate is false,
         * the caller has to call drain itself.
         */
        fun launch(scope: CoroutineScope, immediate: Boolean = true, fill: (tq: TaskQueue) -> Unit): TaskQueue {
            val queue = create().also(fill)

            if (immediate) {
                scope.launch {
                    queue.drain()
                }
            }

            return queue
        }
    }
}
