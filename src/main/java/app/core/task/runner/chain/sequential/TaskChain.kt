package app.core.task.runner.chain.sequential

import app.cache.queue.TaskQueue
import kotlin.coroutines.Continuation

/**
 * Runs its steps one after another on a [TaskQueue]: a step hands control to the next one when it
 * resumes with true, and stops the chain with false.
 */
class TaskChain private constructor() {

    /** One step of the chain. */
    interface CacheTask {
        suspend fun execute(): Boolean
    }

    /** Resumes a step's continuation once; later resumes are dropped. */
    class CompletionHandle(delegate: Continuation<Boolean>) :
        Continuation<Boolean> by TaskQueue.OnceContinuation(delegate)

    private val queue = TaskQueue.create()

    fun enqueue(task: CacheTask) {
        queue.enqueue(object : TaskQueue.Task {
            override suspend fun execute(): Boolean = task.execute()
        })
    }

    /** Runs the steps in order until one reports false or none is left. */
    suspend fun drain() = queue.drain()

    object Factory {
        @JvmStatic
        fun create(): TaskChain = TaskChain()
    }

    companion object {
        @JvmField
        val factory: Factory = Factory
    }
}
