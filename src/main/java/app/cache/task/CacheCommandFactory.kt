package app.cache.task

import app.selection.command.Command

/** Builds the recycle-bin cleanup command ([CacheCleanupTask]). */
class CacheCommandFactory {
    fun createCommand(): Command = CacheCleanupTask()
}
