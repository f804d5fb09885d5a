package app.selection.command

import app.common.text.codec.strings.StringDecoder
import java.util.Queue
import java.util.concurrent.LinkedBlockingDeque

/**
 * FIFO queue that drains commands sequentially. New commands requested while the queue
 * is idle trigger [drain] immediately; subsequent items enter the queue to be executed in order.
 */
class TaskQueue {
    companion object {
        @JvmField
        val tagName = StringDecoder.decode(byteArrayOf(), 182)

        /**
         * Creates a new task queue instance for command execution.
         */
        fun create(): TaskQueue {
            return TaskQueue()
        }

        private val shared: TaskQueue by lazy { TaskQueue() }

        /** The app-wide queue that runs the selection commands. */
        @JvmStatic
        fun tracker(): TaskQueue = shared

        @JvmStatic
        fun getInstance(): TaskQueue = tracker()
    }

    private var tasks: Queue<Command>? = LinkedBlockingDeque()
    private var idle = true

    private fun drain() {
        idle = false
        var command = tasks?.poll()
        while (command != null) {
            command.execute()
            command = tasks?.poll()
        }
        idle = true
    }

    fun clear() {
        tasks?.clear()
    }

    fun add(command: Command) = enqueue(command)

    fun enqueueTask(command: Command) = enqueue(command)

    @Synchronized
    fun enqueue(command: Command) {
        if (tasks?.isEmpty() == true && idle) {
            tasks?.offer(command)
            drain()
        } else {
            tasks?.offer(command)
        }
    }
}
