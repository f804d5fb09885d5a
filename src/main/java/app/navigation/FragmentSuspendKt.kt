/*
 * Bridges coroutines to the activity's lifecycle queue: suspendFragment enqueues a task on the
 * given queue, and when that task runs it suspends, posts the block to the activity's
 * LifecycleTaskQueue, and resumes with the Boolean the block passes to its continuation.
 */
package app.navigation

import app.cache.queue.TaskQueue
import app.ui.base2.BaseActivity
import app.ui.base2.LifecycleTaskQueue
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

// Lazily creates the activity's queue; compare-and-set keeps a single instance when callers race.
val <T : BaseActivity> T.queue: LifecycleTaskQueue
    get() {
        while (true) {
            val existingQueue = resultRef.get() as? LifecycleTaskQueue
            if (existingQueue != null) {
                return existingQueue
            }
            val newQueue = LifecycleTaskQueue(this)
            if (resultRef.compareAndSet(null, newQueue)) {
                return newQueue
            }
        }
    }

fun BaseActivity.suspendFragment(
    queue: TaskQueue,
    block: (Continuation<Boolean>) -> Unit
): TaskQueue.Task {
    val task = object : TaskQueue.Task {
        // Suspends until the block resumes the continuation, and that value becomes this task's
        // result.
        override suspend fun execute(): Boolean = suspendCoroutine { continuation ->
            val onceContinuation = TaskQueue.OnceContinuation(continuation)
            // The qualifier selects the activity's queue property, not the queue parameter.
            this@suspendFragment.queue.enqueue(SuspendRunnable(block, onceContinuation))

        }

    }

    queue.enqueue(task)
    return task
}
