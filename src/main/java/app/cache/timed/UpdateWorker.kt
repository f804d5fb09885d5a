package app.cache.timed

import app.clean.sdk.config.AbstractTask
import app.overlay.report.ContentSync

/** Asks once for the user profile of the splash config when none was read yet (SessionRefreshTask queues it). */
class UpdateWorker : AbstractTask() {

    override val tag: String get() = "UpdateWorker"

    override suspend fun fetchEnabled(): Boolean {
        ContentSync.instance.requestUpdate(false)
        return true
    }
}
