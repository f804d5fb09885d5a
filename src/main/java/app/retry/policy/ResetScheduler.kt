/*
 * Records one-time entries when time-based milestones are reached, and schedules delayed jobs to
 * check them again. Each milestone has a storage key in AnalyticsLogger: an empty stored string
 * means it has not been recorded, and a JSON-serialized Entry means it has. That emptiness drives
 * both the processing paths and the delay calculations. start() subscribes to foreground changes
 * and schedules two jobs through SyncWorker. Each foreground-true event runs checkThresholds and
 * checkResets, which create or update entries and call sendMessage with the key after every write.
 */
package app.retry.policy

import app.binding.generated.AnalyticsLogger
import app.binding.generated.AppSdk
import app.binding.generated.AnalyticsLogger as MessageDispatcher
import app.clean.sdk.config.SyncWorker
import app.clock.sync.ExpiringCache
import app.core.ForegroundTracker
import app.file.io.JsonUtils
import app.logging.Logger2
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import com.y.nativecodec.StringDecryptor
import java.util.Calendar
import java.util.concurrent.TimeUnit

object ResetScheduler {
    @JvmField
    val LOG_TAG: String = StringDecoder.decode(byteArrayOf(), 116)
    private val KEY_LAST_RUN = StringDecoder.decode(byteArrayOf(), 152)
    private val KEY_START = StringDecryptor.decode(byteArrayOf(), 150)
    private val KEY_COUNT = StringDecoder.decode(byteArrayOf(), 177)

    /**
     * Serialized with JsonUtils, so fields stay mutable; processed takes the foreground state at
     * the moment the Entry is constructed.
     */
    class Entry(
        var key: String,
        var processed: Boolean = ForegroundTracker.lazyInstance.isInForeground
    )

    /**
     * Only a true value triggers checks, and it passes false so that existing unprocessed entries
     * get marked processed.
     */
    private fun onChanged(z: Boolean) {
        if (z) {
            checkThresholds(false)
            checkResets(false)
        }
    }

    // Start of the next local day; computed and stored on first use.
    private val nextDayStart: Long
        get() {
            // Zero means nothing is stored yet. Once computed, the value is persisted and reused
            // on every later read rather than recomputed.
            var j = AnalyticsLogger.getLong(StringDecryptor.decode(byteArrayOf(), 89), 0L)
            if (j == 0L) {
                val calendar = Calendar.getInstance()
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                val timeInMillis = calendar.timeInMillis
                j = timeInMillis + TimeUnit.HOURS.toMillis(24)
                AnalyticsLogger.putLong(StringDecryptor.decode(byteArrayOf(), 89), j)
            }
            return j
        }

    /**
     * abs keeps the result non-negative even if the session timestamp lies ahead of the current
     * clock.
     */
    private val elapsedMillis: Long
        get() = kotlin.math.abs(System.currentTimeMillis() - lastSessionTime)

    private val lastSessionTime: Long
        get() {
            // Prefers the cached start entry's wall-clock time and falls back to
            // AppSdk.lastTimestamp when the cache returns null.
            val timeSample = ExpiringCache.getInstance().getStartEntry()
            return if (timeSample != null) timeSample.wallClockMillis else AppSdk.lastTimestamp
        }

    /**
     * There are three outcomes. An empty slot gets a new Entry, stored and announced. A filled
     * slot with z false and processed false is flipped to processed and rewritten. Anything else
     * is left alone, so a key is written at most twice.
     */
    private fun processKey(key: String, z: Boolean) {
        val stored = AnalyticsLogger.getString(key)
        if (stored.isEmpty()) {
            val entry = Entry(key)
            val json = JsonUtils.toJson4(entry)
            // If serialization yields null, nothing is stored and the key stays empty, so a later
            // call tries again.
            if (json != null) {
                AnalyticsLogger.putString(key, json)
                MessageDispatcher.sendMessage(key)
                val tag = StringDecoder.decode(byteArrayOf(), 180)
                val builder = StringBuilder()
                TextBuilder.appendPrefixed(byteArrayOf(), 46, builder, key)
                Logger2.logDebug(tag, builder.append(StringDecryptor.decode(byteArrayOf(), 212)).append(entry.processed)
                    .append(StringDecoder.decode(byteArrayOf(), 164)).append(z).toString())
            }
        } else if (!z) {
            // A null parse result leaves the stored string unchanged.
            val parsed = JsonUtils.fromJson4(stored, Entry::class.java)
            if (parsed != null && !parsed.processed) {
                parsed.processed = true
                val json = JsonUtils.toJson4(parsed)
                if (!json.isNullOrEmpty()) {
                    AnalyticsLogger.putString(key, json)
                    MessageDispatcher.sendMessage(key)
                    val tag = StringDecoder.decode(byteArrayOf(), 165)
                    val builder = StringBuilder()
                    TextBuilder.appendLabeled(byteArrayOf(), 231, builder, key)
                    Logger2.logDebug(tag, builder.append(StringDecryptor.decode(byteArrayOf(), 125)).append(parsed.processed)
                        .append(StringDecryptor.decode(byteArrayOf(), 24)).append(z).toString())
                }
            }
        }
    }

    /**
     * Same create-then-mark flow as processKey, but the key is derived from the threshold.
     */
    private fun processThreshold(longValue: Long, z: Boolean) {
        val buildKey = buildKey(longValue)
        val stored = AnalyticsLogger.getString(buildKey)
        val entry = Entry(buildKey)
        if (stored.isEmpty()) {
            val json = JsonUtils.toJson4(entry)
            if (!json.isNullOrEmpty()) {
                AnalyticsLogger.putString(buildKey, json)
                MessageDispatcher.sendMessage(buildKey)
                val tag = StringDecoder.decode(byteArrayOf(), 216)
                val builder = StringBuilder()
                TextBuilder.appendPrefixed(byteArrayOf(), 94, builder, buildKey)
                Logger2.logDebug(tag, builder.append(StringDecoder.decode(byteArrayOf(), 200)).append(entry.processed)
                    .append(StringDecryptor.decode(byteArrayOf(), 4)).append(z).toString())
            }
        } else if (!z) {
            val parsed = JsonUtils.fromJson4(stored, Entry::class.java)
            if (parsed != null && !parsed.processed) {
                parsed.processed = true
                val json = JsonUtils.toJson4(parsed)
                if (!json.isNullOrEmpty()) {
                    AnalyticsLogger.putString(buildKey, json)
                    MessageDispatcher.sendMessage(buildKey)
                    val tag = StringDecryptor.decode(byteArrayOf(), 84)
                    val builder = StringBuilder()
                    TextBuilder.appendPrefixed(byteArrayOf(), 205, builder, buildKey)
                    Logger2.logDebug(tag, builder.append(StringDecoder.decode(byteArrayOf(), 47)).append(entry.processed)
                        .append(StringDecoder.decode(byteArrayOf(), 242)).append(z).toString())
                }
            }
        }
    }

    /**
     * Appends the number in decimal to a decoded prefix, e.g. threshold 300 gives prefix + "300",
     * so each threshold gets its own storage slot.
     */
    private fun buildKey(longValue: Long): String {
        return StringDecoder.decode(byteArrayOf(), 51) + longValue
    }

    /**
     * Elapsed time is truncated to whole seconds. Every threshold at or below it is processed, in
     * array order.
     */
    fun checkThresholds(z: Boolean) {
        val secondsValue = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis)
        val values = thresholds
        val count = values.size
        var index = 0
        while (index < count) {
            val threshold = values[index]
            if (secondsValue >= threshold) {
                processThreshold(threshold, z)
            }
            index++
        }
    }

    // Milliseconds until the first threshold that has not been recorded yet, or negative if none is left.
    val thresholdDelay: Long
        get() {
            val secondsValue = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis)
            val values = thresholds
            val count = values.size
            var pending: Long? = null
            var index = 0
            // Picks the first threshold in array order whose key is still empty, so the array
            // order decides which milestone is pending.
            while (true) {
                if (index >= count) {
                    break
                }
                val threshold = values[index]
                if (AnalyticsLogger.getString(buildKey(threshold)).isEmpty()) {
                    pending = threshold
                    break
                }
                index++
            }
            val delaySeconds: Long = if (pending != null) {
                val remaining = secondsValue - pending
                // With 100 s elapsed and 300 pending: remaining is -200, giving 201 s (201000 ms).
                // A threshold already passed gives 1 s. No pending threshold gives -1, returned as
                // -1000 ms.
                if (remaining >= 0) 1 else (kotlin.math.abs(remaining) + 1)
            } else {
                -1L
            }
            Logger2.logDebug(StringDecryptor.decode(byteArrayOf(), 49), StringDecryptor.decode(byteArrayOf(), 13) + delaySeconds)
            return delaySeconds * 1000
        }

    fun scheduleAlarm() {
        val delay = this.computeDelay()
        // A zero or negative delay schedules nothing and only logs an error.
        if (delay <= 0) {
            Logger2.logErrorf(StringDecryptor.decode(byteArrayOf(), 26), StringDecoder.decode(byteArrayOf(), 106))
        } else {
            Logger2.logDebug(StringDecryptor.decode(byteArrayOf(), 187), StringDecryptor.decode(byteArrayOf(), 94) + delay)
            SyncWorker.schedule(AdError2::class.java, delay)
        }
    }

    fun scheduleNext() {
        val delay = this.thresholdDelay
        // A negative delay here comes only from the no-pending case, since every other path yields
        // at least 1000 ms.
        if (delay < 0) {
            Logger2.logErrorf(StringDecryptor.decode(byteArrayOf(), 239), StringDecryptor.decode(byteArrayOf(), 111))
        } else {
            Logger2.logDebug(StringDecoder.decode(byteArrayOf(), 42), StringDecryptor.decode(byteArrayOf(), 226) + delay)
            SyncWorker.schedule(EventLogger::class.java, delay)
        }
    }

    /**
     * The two checks are independent and can both fire in one call. One uses the daily key once
     * the clock reaches the stored nextDayStart. The other uses the session key once 24 h have
     * passed since lastSessionTime.
     */
    fun checkResets(z: Boolean) {
        if (System.currentTimeMillis() >= this.nextDayStart) {
            this.processKey(StringDecryptor.decode(byteArrayOf(), 224), z)
        }
        if (this.elapsedMillis >= TimeUnit.HOURS.toMillis(24)) {
            this.processKey(StringDecryptor.decode(byteArrayOf(), 148), z)
        }
    }

    fun computeDelay(): Long {
        val delay: Long
        // Decodes with the same arguments as the daily key in checkResets. While that key is
        // unrecorded, the delay targets nextDayStart.
        if (AnalyticsLogger.getString(StringDecryptor.decode(byteArrayOf(), 224)).isEmpty()) {
            val sessionTime = this.lastSessionTime
            val dayStart = this.nextDayStart
            val now = System.currentTimeMillis()
            Logger2.logDebug(
                StringDecoder.decode(byteArrayOf(), 155),
                StringDecryptor.decode(byteArrayOf(), 30) + dayStart + StringDecoder.decode(byteArrayOf(), 156) + sessionTime +
                    StringDecryptor.decode(byteArrayOf(), 87) + now
            )
            val diff = now - dayStart
            // If nextDayStart is 5000 ms ahead, diff is -5000 and delay is 6000 ms. If it has
            // already passed, the delay is 1000 ms so the job runs soon.
            delay = if (diff >= 0) 1000L else 1000L + kotlin.math.abs(diff)
        } else if (AnalyticsLogger.getString(StringDecryptor.decode(byteArrayOf(), 148)).isNotEmpty()) {
            // Both keys are recorded, so -1 tells scheduleAlarm there is nothing left to schedule.
            delay = -1L
        } else {
            // With 20 h elapsed, diff is -4 h, so the delay is 4 h plus 1000 ms.
            val diff = this.elapsedMillis - TimeUnit.HOURS.toMillis(24)
            Logger2.logDebug(StringDecoder.decode(byteArrayOf(), 13), StringDecoder.decode(byteArrayOf(), 65) + diff)
            delay = if (diff >= 0) 1000L else 1000L + kotlin.math.abs(diff)
        }
        return delay
    }

    fun start() {
        // observeForever is never removed here, so each call to start adds another observer.
        ForegroundTracker.lazyInstance.foreground.observeForever { value -> onChanged(value) }
        scheduleNext()
        scheduleAlarm()
    }

    /**
     * Values are seconds compared with elapsed seconds. As declared it is empty, so
     * checkThresholds does nothing and thresholdDelay returns -1000.
     */
    val thresholds: Array<Long> = emptyArray()
}
