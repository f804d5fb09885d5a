/*
 * Schedules two one-time WorkManager jobs, DailyResetWorker and SyncWorker, each under its own
 * unique work name and with the REPLACE policy, plus small time-formatting helpers. updateSkipFlag
 * sets the shared skipScheduling flag from the current process and then queues both jobs; each
 * schedule call returns early when that flag is set. Both requests get a network constraint and
 * linear backoff from applyConstraintsAndBackoff, and the sync request then drops its constraints.
 * The sync job is enqueued only after an asynchronous check finds no unfinished entry under its
 * name.
 */
package app.daily.reset.worker

import android.content.Context
import androidx.annotation.IntRange
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.ui.base2.AppContextHolder
import app.file.io.ProcessUtils
import app.daily.reset.core.AppEntry
import app.page.executor.SchedulerExecutor
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.StringDecryptor
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import kotlin.math.abs

/**
 * Schedules unique one-time WorkManager jobs.
 */
object UniqueWorkScheduler {

    /**
     * With LINEAR backoff, each retry waits this many seconds longer than the last: 15s, then 30s,
     * then 45s.
     */
    const val BACKOFF_SECONDS = 15L
    const val ONE_HOUR_SECONDS = 3600L

    /**
     * Read from AppContextHolder on every access and never cached here.
     */
    private val context: Context
        get() = AppContextHolder.getApplication()

    // When set, all scheduling calls return without enqueuing anything.
    private var skipScheduling = false

    @JvmStatic
    fun formatDuration(millis: Long): String {
        // Integer division truncates, and fields are not zero-padded: 3,725,000 ms gives 3725 s
        // and 62 min, so the result is "1:2:5".
        val totalSeconds = millis / 1000
        val minutes = totalSeconds / 60
        val hours = minutes / 60
        return "$hours:${minutes - hours * 60}:${totalSeconds - minutes * 60}"
    }

    @JvmStatic
    fun secondsOffsetFromNow(@IntRange(from = 0, to = 60) targetSecond: Int): Int {
        // Second within the current minute, 0 to 59.
        val currentSecond = Calendar.getInstance().get(Calendar.SECOND)
        val diff = abs(targetSecond - currentSecond)
        // Returns the distance in either direction, so target 30 gives 15 both at second 45 and at
        // second 15. When they match, it returns the target itself, so 30 at second 30 gives 30.
        return if (diff > 0) diff else targetSecond
    }

    @JvmStatic
    fun formatDateTime(calendar: Calendar): String {
        // Calendar.MONTH is zero-based, hence the +1, so March prints as 3. No field is
        // zero-padded.
        return "${calendar.get(Calendar.YEAR)}-" +
                "${calendar.get(Calendar.MONTH) + 1}-" +
                "${calendar.get(Calendar.DAY_OF_MONTH)} " +
                "${calendar.get(Calendar.HOUR_OF_DAY)}:" +
                "${calendar.get(Calendar.MINUTE)}:" +
                "${calendar.get(Calendar.SECOND)}"
    }

    /**
     * Returns the same builder it was given, with settings added.
     */
    private fun applyConstraintsAndBackoff(
        builder: OneTimeWorkRequest.Builder,
        delaySeconds: Long,
    ): OneTimeWorkRequest.Builder {
        val constraints =
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        val configured =
            builder
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, BACKOFF_SECONDS, TimeUnit.SECONDS)
        // A delay of zero or less adds no initial delay, so the job may run as soon as a network
        // is available.
        return if (delaySeconds > 0) {
            configured.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        } else {
            configured
        }
    }

    fun updateSkipFlag() {
        val currentProcessName = ProcessUtils.getCurrentProcessName()
        // Must be set before the two calls below, because both of them check it first.
        skipScheduling = ProcessUtils.isOtherProcess(context, currentProcessName)
        // The daily jobs' first runs (the start calls this); each run queues its next.
        scheduleDelayed(0)
        scheduleIfAbsent(0)
    }

    fun scheduleDelayed(delaySeconds: Long) {
        if (skipScheduling) {
            return
        }

        val workManager = WorkManager.getInstance(context)
        val request =
            applyConstraintsAndBackoff(
                OneTimeWorkRequest.Builder(DailyResetWorker::class.java),
                delaySeconds,
            ).build()

        // REPLACE cancels any pending or running job under this name, so repeated calls restart
        // the delay instead of stacking jobs.
        workManager.enqueueUniqueWork(
            DailyResetWorker.uniqueWorkName(),
            ExistingWorkPolicy.REPLACE,
            request,
        )

        AppEntry.eventLogger.log(
            StringDecoder.decode(byteArrayOf(), 185) + delaySeconds +
                    StringDecoder.decode(byteArrayOf(), 235),
        )
    }

    fun scheduleIfAbsent(delaySeconds: Long) {
        if (skipScheduling) {
            return
        }

        val workManager = WorkManager.getInstance(context)
        val existingWork =
            workManager.getWorkInfosForUniqueWork(SyncWorker.uniqueWorkName())

        val executor = Schedulers.io()
        // The listener runs on the RxJava io scheduler after the lookup completes, so this method
        // returns before anything is enqueued.
        existingWork.addListener(
            Runnable {
                val workInfo = try {
                    existingWork.get()?.firstOrNull()
                } catch (ignored: Throwable) {
                    null
                }

                // Only an absent entry, or one that has succeeded, failed or been cancelled, lets
                // a new request through. An enqueued, blocked or running job is logged and left
                // alone.
                if (workInfo != null && !workInfo.state.isFinished) {
                    AppEntry.eventLogger.logWarning(
                        SyncWorker.uniqueWorkName() + StringDecryptor.decrypt(byteArrayOf(), 154),
                    )
                    return@Runnable
                }

                val request =
                    applyConstraintsAndBackoff(
                        OneTimeWorkRequest.Builder(SyncWorker::class.java),
                        delaySeconds,
                    )
                        .setConstraints(Constraints.NONE)
                        .build()

                workManager.enqueueUniqueWork(
                    SyncWorker.uniqueWorkName(),
                    ExistingWorkPolicy.REPLACE,
                    request,
                )

                AppEntry.eventLogger.log(
                    StringDecoder.decode(byteArrayOf(), 174) + delaySeconds +
                            StringDecoder.decode(byteArrayOf(), 140),
                )
            },
            SchedulerExecutor(executor),
        )
    }
}
