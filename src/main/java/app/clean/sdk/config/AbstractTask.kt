package app.clean.sdk.config

/**
 * A job that SyncWorker runs: [fetchEnabled] does the work and says whether it went well; while
 * [isEnabled] holds, the job is run again after [getDelayMillis] of its run count. Subclasses need
 * a no-argument constructor.
 */
abstract class AbstractTask {

    abstract val tag: String

    abstract suspend fun fetchEnabled(): Boolean

    open fun isEnabled(): Boolean = true

    open fun setEnabled(enabled: Boolean) {}

    open fun getDelayMillis(index: Int): Long = 0L
}
