package app.retry.policy

import app.clean.sdk.config.AbstractTask

/**
 * The threshold check [ResetScheduler.scheduleNext] queues on SyncWorker: each run checks the
 * time thresholds and runs again after [ResetScheduler.thresholdDelay] while one is left.
 */
class EventLogger : AbstractTask() {

    override val tag: String get() = "reset_thresholds"

    override suspend fun fetchEnabled(): Boolean {
        ResetScheduler.checkThresholds(false)
        return true
    }

    override fun isEnabled(): Boolean = ResetScheduler.thresholdDelay >= 0

    override fun getDelayMillis(index: Int): Long = ResetScheduler.thresholdDelay
}
