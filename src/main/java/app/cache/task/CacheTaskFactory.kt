/*
 * Wraps a RecycledItem in a ValueHolder and builds an ItemCommand from it on each create call.
 */
package app.cache.task

import app.recycle.model.RecycledItem
import app.selection.command.Command

class CacheTaskFactory(item: RecycledItem) {

    private var task: Any = item

    fun create(): Command {
        val task = Command.ValueHolder(task)
        return ItemCommand(task)
    }
}
