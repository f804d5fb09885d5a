/*
 * Steps through a fixed series of seven analytics keys, one per run, with each run scheduling the
 * next. `startWork` hands a completer to `runSync`, which does the work in a `GlobalScope`
 * coroutine and sets a success result on each branch it returns from. Two `PrefsStore` values
 * carry state between runs: the index of the next step and the time of the last run. For the first
 * step, the run first checks the time elapsed since a stored start timestamp and may reschedule
 * instead. Each key's event is sent at most once, guarded by a flag in MMKV.
 */
package app.daily.reset.worker

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.base.common.config.AppEnvironment
import app.cache.store2.PrefsStore
import app.logging.Logger2
import app.binding.generated.AnalyticsLogger
import app.binding.generated.AppSdk
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import com.google.common.util.concurrent.ListenableFuture
import com.tencent.mmkv.MMKV
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class SyncWorker(
    context: Context,
    params: WorkerParameters,
) : ListenableWorker(context, params) {

    companion object {
        /**
         * Also used as the unique work name and as the prefix of log lines.
         */
        val logPrefix = AppEnvironment.LookupStrings.syncTag()

        /** The name the job is enqueued under (one job at a time). */
        fun uniqueWorkName(): String = logPrefix

        private val loggerTag = TextBuilder.joinText(byteArrayOf(), 162, StringBuilder(), logPrefix)

        /**
         * Prefs key for the next step to run; a missing value reads as 0, the first step.
         */
        val indexKey = AppEnvironment.LookupStrings.indexKey()

        /**
         * Prefs key that each completed step overwrites with the current time in milliseconds.
         */
        val timeKey = AppEnvironment.LookupStrings.lastRunKey()

        // 每个下标对应的执行时间（秒）
        val timestamps = longArrayOf(0, 1, 2, 3, 4, 5, 6).map { TimeUnit.DAYS.toSeconds(it) }.toLongArray()

        private val intervals = longArrayOf()

        // 按下标依次打点的事件参数
        val keys = arrayOf(
            NativeStringDecoder.decode(byteArrayOf(), 249),
            NativeStringDecoder.decode(byteArrayOf(), 135),
            StringDecoder.decode(byteArrayOf(), 250),
            StringDecoder.decode(byteArrayOf(), 171),
            StringDecoder.decode(byteArrayOf(), 236),
            NativeStringDecoder.decode(byteArrayOf(), 228),
            StringDecoder.decode(byteArrayOf(), 120),
        )

        /**
         * The logger is looked up again on each access rather than cached.
         */
        private val logger : Logger2.TaggedLogger get() = Logger2.getLogger(loggerTag)
    }

    override fun startWork(): ListenableFuture<Result> {
        logger.wtf(logPrefix + " " + AppEnvironment.LookupStrings.startText())
        // The future stays pending until runSync calls the completer from its coroutine, after
        // this lambda has already returned.
        return CallbackToFutureAdapter.getFuture { completer ->
            runSync(this, completer)
        }
    }

    private fun runSync(worker: SyncWorker, completer: CallbackToFutureAdapter.Completer<Result>): Any {
        GlobalScope.launch {
            val index = PrefsStore.getInt(indexKey, 0)
            val lastTime = PrefsStore.getLong(timeKey, 0L)
            // 首次
            if (index == 0) {
                val startStamp = try {
                    // Blocks the coroutine until the value arrives; any exception falls back to 0.
                    AppSdk.loadStoredTimestamp().blockingGet()
                } catch (e: Exception) {
                    0L
                }
                val firstInterval = timestamps[0]
                val now = System.currentTimeMillis()
                // Elapsed milliseconds since the start stamp; abs keeps it non-negative if the
                // stamp lies ahead of now.
                val lastSafe = abs(now - startStamp)
                val piece1 = lastSafe - firstInterval * 1000L
                // 尚未达预期
                if (piece1 < 0) {
                    completer.set(Result.success())
                    logger.trace(StringDecoder.decode(byteArrayOf(), 135))
                    // Waits out the remainder, rounded down to seconds plus one; for example 2500
                    // ms remaining gives 2500 / 1000 + 1 = 3.
                    UniqueWorkScheduler.scheduleIfAbsent(abs(piece1) / 1000 + 1)
                    return@launch
                }
            }
            // An index with no key ends the job without scheduling another run.
            val gotKey = keys.getOrNull(index) ?: run {
                completer.set(Result.success())
                logger.trace(StringDecoder.decode(byteArrayOf(), 233) + index + "]")
                return@launch
            }
            worker.trackOnce(gotKey)
            // 获取当前时间的时间戳（毫秒）
            val currentTimestamp = System.currentTimeMillis()
            // 更新上次执行时间
            PrefsStore.putLong(timeKey, currentTimestamp)
            val builder = StringBuilder()
            builder.append(logPrefix)
            TextBuilder.appendNumber(byteArrayOf(48, 107), 98, builder, index)
            logger.wtf(builder.append(StringDecoder.decode(byteArrayOf(), 69)).append(gotKey).toString())
            // The worker's result is set before the next run is scheduled; later steps only update
            // prefs and enqueue.
            completer.set(Result.success())
            var nextIndex = index + 1
            // At the last index, 6 + 1 is clamped back to 6, so the check below stops the chain
            // there.
            if (nextIndex >= keys.size) {
                nextIndex = keys.lastIndex
            }
            if (nextIndex == index) {
                return@launch
            }
            PrefsStore.putInt(indexKey, nextIndex)
            val nextInterval = timestamps[nextIndex]
            val lastInterval = timestamps[index]
            // Gap in seconds between consecutive offsets; for example going from index 2 to index
            // 3 gives 259200 - 172800 = 86400.
            val piece2 = nextInterval - lastInterval
            // 计算下次执行时间
            val calendar = Calendar.getInstance()
            // This time is computed only for the log message.
            calendar.timeInMillis = currentTimestamp + piece2 * 1000
            val nowDate = UniqueWorkScheduler.formatDateTime(calendar)
            val des = "${AppEnvironment.LookupStrings.nextRunText()} $nowDate"
            Logger2.logTrace(des)
            UniqueWorkScheduler.scheduleIfAbsent(piece2)
        }
        // 作为 future 的调试标签
        return logPrefix
    }

    /**
     * 打点，每个 key 只记录一次
     */
    private fun trackOnce(key: String) {
        val store = MMKV.defaultMMKV()
        // The flag persists across runs, so a key whose step runs again does not send its event
        // twice.
        if (!store.getBoolean(key, false)) {
            AnalyticsLogger.trackEvent(
                StringDecoder.decode(byteArrayOf(), 94),
                mapOf(NativeStringDecoder.decode(byteArrayOf(), 108) to key)
            )
            store.putBoolean(key, true)
        }
    }
}
