/*
 * Keeps a daily counter in CacheStore under logTag and re-arms itself each day. startWork wraps
 * scheduleReset in a future. scheduleReset starts an IO coroutine that reads the entry. It adds
 * one to the count once the 01:00:01 mark after the entry's last update has passed, or sets the
 * count to 1 if the entry is missing or zero. It then completes the future with success and asks
 * UniqueWorkScheduler to run the job again at the next 01:00:01. The taskName and logTag values
 * come from LookupStrings.
 */
package app.daily.reset.worker

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.binding.mapper2.config.strings.LookupStrings
import app.logging.Logger2
import app.cache.store2.CacheStore
import app.binding.generated.AnalyticsLogger
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import com.google.common.util.concurrent.ListenableFuture
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DailyResetWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : ListenableWorker(appContext, workerParams) {

    /**
     * Returns taskName at once; the counter update and the completer's result happen later on the
     * IO coroutine.
     */
    private fun scheduleReset(completer: CallbackToFutureAdapter.Completer<Result>): String {
        GlobalScope.launch(Dispatchers.IO) {
            buildStore().wtf(StringDecoder.decode(byteArrayOf(), 2))
            val cacheStore = CacheStore.instance
            val cachedAt = cacheStore.getEntry(logTag)

            val now = Calendar.getInstance()

            // A null entry and a zero count both take the else branch.
            if (cachedAt != null && cachedAt.count != 0) {
                val last24h = Calendar.getInstance().apply { timeInMillis = cachedAt.updatedAt }
                // The threshold is 01:00:01 on the day after the last update. For example, an
                // update at 14:00 on day D gives D+1 at 01:00:01, so a run at 00:30 on D+1 keeps
                // the count and a run at 02:00 adds one.
                val next24h = Calendar.getInstance().apply {
                    timeInMillis = cachedAt.updatedAt
                    add(Calendar.DAY_OF_MONTH, 1)
                    set(Calendar.HOUR_OF_DAY, 1)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 1)
                    set(Calendar.MILLISECOND, 0)
                }

                buildStore().verbose(
                    UniqueWorkScheduler.formatDateTime(last24h) +
                            StringDecoder.decode(byteArrayOf(), 143) +
                            UniqueWorkScheduler.formatDateTime(next24h) +
                            StringDecoder.decode(byteArrayOf(), 74) +
                            UniqueWorkScheduler.formatDateTime(now)
                )

                // The check is a strict after, so a run at exactly the threshold keeps the count.
                if (now.after(next24h)) {
                    // Passed the next daily reset threshold, increment the count
                    buildStore().wtf(StringDecoder.decode(byteArrayOf(), 213) + cachedAt.count + NativeStringDecoder.decode(byteArrayOf(), 156) + (cachedAt.count + 1) + ")")
                    AnalyticsLogger.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 49))
                    cacheStore.putInt(logTag, cachedAt.count + 1)
                } else {
                    // Haven't passed threshold, keep the count
                    buildStore().trace(NativeStringDecoder.decode(byteArrayOf(), 77) + cachedAt.count + ")")
                }
            } else {
                // No entry or a zero count, start the count at 1
                buildStore().wtf(StringDecoder.decode(byteArrayOf(), 107) + cachedAt?.count + ")")
                AnalyticsLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 234))
                cacheStore.putInt(logTag, 1)
            }
            // The future succeeds before the next run is scheduled.
            completer.set(Result.success())

            // Schedule the task again for the next day at 1:00:01 AM
            val midnight = Calendar.getInstance().apply {
                set(
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH),
                    1, 0, 1
                )
                // The target is built from the date at the start of the run, so it is always the
                // next calendar day at 01:00:01.
                add(Calendar.DAY_OF_MONTH, 1)
            }
            // For a run that starts at 23:00, the target is 01:00:01 the next day, which is about
            // 7,201,000 ms minus the time already spent in this run.
            val delayMillis = midnight.timeInMillis - System.currentTimeMillis()
            buildStore().wtf(StringDecoder.decode(byteArrayOf(), 45) + UniqueWorkScheduler.formatDateTime(midnight) + NativeStringDecoder.decode(byteArrayOf(), 0) + UniqueWorkScheduler.formatDuration(delayMillis) + ")")
            // The delay is passed in whole seconds, and integer division drops the leftover
            // milliseconds, so 7,200,999 ms becomes 7200.
            UniqueWorkScheduler.scheduleDelayed(delayMillis / 1000)
        }
        return taskName
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer -> scheduleReset(completer) }
    }

    companion object {

        /**
         * Looks up a logger keyed by taskName on every call.
         */
        private fun buildStore() = Logger2.getLogger(taskName)

        /**
         * Also returned by scheduleReset and by uniqueWorkName.
         */
        val taskName = LookupStrings.getTaskNameString()
        val logTag = LookupStrings.getLogTagString()

        /** The name the job is enqueued under (one job at a time). */
        fun uniqueWorkName(): String = taskName
    }
}
