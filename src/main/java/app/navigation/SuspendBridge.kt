/*
 * Turns callback-style work into a suspending TaskQueue task. The returned task, when executed,
 * suspends and posts the block to the fragment's lifecycle queue, which runs it with a wrapped
 * continuation. The task is enqueued before it is returned. The fragment's lifecycle queue is
 * created on first use and shared afterwards through the fragment's result slot.
 */
package app.navigation

import app.cache.queue.TaskQueue
import app.ui.base2.BaseFragment2
import app.ui.base2.LifecycleTaskQueue
import app.ui.base2.ValueHolderListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

internal fun createSuspendAction(
    fragment: BaseFragment2,
    queue: TaskQueue,
    block: (Continuation<Boolean>) -> Unit,
): TaskQueue.Task {
    val task = object : TaskQueue.Task {
        // Execution stays suspended until the block resumes the continuation it receives, and that
        // Boolean becomes the task's result.
        override suspend fun execute(): Boolean = suspendCoroutine { continuation ->
            val once = TaskQueue.OnceContinuation(continuation)
            val invoke = InvokeRunnable(block, once)
            getOrCreateResult(fragment).enqueue(invoke)
        }
    }

    queue.enqueue(task)
    return task
}

// Lazily attaches a queue to the fragment; retries when another thread set the slot first.
internal fun getOrCreateResult(fragment: BaseFragment2): LifecycleTaskQueue {
    while (true) {
        val existing = fragment.resultRef.get()
        if (existing is ValueHolderListener<*>) {
            @Suppress("UNCHECKED_CAST")
            return existing.value as LifecycleTaskQueue
        }
        val queue = LifecycleTaskQueue(fragment)

        // Installs only into an empty slot. If another thread won, its queue is kept, this new one
        // is dropped, and the loop rereads the slot.
        if (fragment.resultRef.compareAndSet(null, ResultSlot(queue))) {
            return queue
        }
    }
}
