package app.cache.task

import app.recycle.model.RecycledItem
import app.selection.command.Command

/**
 * Factory producing [VideoDeleteTask] commands for a [RecycledItem].
 */
 class CommandFactory(private val model: RecycledItem) {
    fun createCommand(): Command {
        val holder = Command.ValueHolder(model)
        return VideoDeleteTask(holder)
    }
}
