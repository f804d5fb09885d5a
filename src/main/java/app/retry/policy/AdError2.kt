package app.retry.policy

import app.clean.sdk.config.AbstractTask

/**
 * The daily-reset alarm [ResetScheduler.scheduleAlarm] queues on SyncWorker: each run checks the
 * resets and runs again after [ResetScheduler.computeDelay] until that gives no delay.
 */
class AdError2 : AbstractTask() {

    override val tag: String get() = "reset_alarm"

    override suspend fun fetchEnabled(): Boolean {
        ResetScheduler.checkResets(false)
        return true
    }

    override fun isEnabled(): Boolean = ResetScheduler.computeDelay() > 0

    override fun getDelayMillis(index: Int): Long = ResetScheduler.computeDelay()
}
