/*
 * Gates ad-related features on usage counts and time windows, reading limits from the current ad
 * config and state from preferences, the reactive cache and ExpiringCache. Counters and start
 * times are written by the setters and resetCounter, then read back through Rx Single or
 * Observable wrappers. When the config is missing or its window is not positive, the window checks
 * report true and log a warning. The daily check allows use while the stored count is within the
 * limit and clears the count once a new day is seen. A thread-safe listener list and a lazily
 * built lock-screen controller are held here for other callers.
 */
package app.device.check2

import android.content.Context
import android.content.Intent
import app.ads.config.AdConfig
import app.binding.generated.AppSdk
import app.ui.base2.BuildInfo
import app.cache.store2.CacheStore
import app.cache.store2.KvEntity
import app.clock.sync.ExpiringCache
import app.common.text.codec.strings.StringDecoder
import app.config.ConfigStore
import app.env.AppEnvironment.LookupStrings
import app.prefs3.PrefsStore
import app.screenlock.LockScreenController
import app.service.UsageService
import app.store.TagLogger
import com.y.nativecodec.NativeStringDecoder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

object UsageLimiter {

    interface ByteStringDecoder {
        fun onEvent(context: Context, intent: Intent)
    }

    /**
     * Resolved once when the object is first initialised; countKey is the cache key that every
     * counter read, write and reset uses.
     */
    private val dateKey: String = LookupStrings.dateKeyName()
    private val countKey: String = LookupStrings.countKeyName()

    /**
     * Copy-on-write, so callers may iterate the list returned by getListeners while listeners are
     * added or removed.
     */
    private val listeners = CopyOnWriteArrayList<ByteStringDecoder>()

    /**
     * The controller is built from the application context on first use and the same instance is
     * reused afterwards.
     */
    private val serviceLazy = lazy {
        LockScreenController(BuildInfo.getApplication())
    }

    private fun serviceProvider(): LockScreenController = serviceLazy.value

    private var enabled = true
    private var paused = false

    /**
     * Fetched again on every access instead of being cached in a field.
     */
    private val prefs: PrefsStore get() = PrefsStore.getInstance()

    fun getListeners(): List<ByteStringDecoder> =
        listeners

    fun getDateKey(): String =
        dateKey

    fun getCountKey(): String =
        countKey

    fun getUsageService(): UsageService =
        serviceProvider()

    /**
     * A listener that is already registered is not added a second time.
     */
    fun addListener(listener: ByteStringDecoder) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: ByteStringDecoder) {
        listeners.remove(listener)
    }

    fun initialize(context: Context) {
    }

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun isEnabled(): Boolean =
        enabled

    /**
     * Each call returns a new LiveData holding the current value, so a later setEnabled does not
     * update a LiveData obtained earlier.
     */
    fun getEnabled(): androidx.lifecycle.LiveData<Boolean> = androidx.lifecycle.MutableLiveData(enabled)

    fun getPendingCount(): Int = listeners.size

    fun setPaused(value: Boolean) {
        paused = value
    }

    fun isPaused(): Boolean =
        paused

    private fun getAdConfig(): AdConfig? =
        ConfigStore.getCurrentConfig()?.adConfig()

    fun isPremium(): Boolean {
        val cfg = getAdConfig()
        // A missing config or ad config counts as not premium.
        return cfg?.isPremiumEnabled() ?: false
    }

    fun isConfigEnabled(): Boolean {
        val cfg = getAdConfig()
        return cfg?.isDailyEnabled() ?: false
    }

    /**
     * Skips emitting if the subscriber has already disposed, so a cancelled subscription is never
     * handed a value.
     */
    private fun emitStartTime(emitter: SingleEmitter<Long>) {
        if (!emitter.isDisposed) {
            emitter.onSuccess(prefs.longTwo)
        }
    }

    fun setStartTime(reset: Boolean) {
        // Passing true stores 0, and false stores the current wall-clock time in milliseconds.
        prefs.longFive = if (reset) 0L else System.currentTimeMillis()
    }

    fun setCountTime(reset: Boolean) {
        prefs.longSeven = if (reset) 0L else System.currentTimeMillis()
    }

    private fun emitOpenCount(emitter: SingleEmitter<Long>) {
        if (!emitter.isDisposed) {
            emitter.onSuccess(prefs.longFive)
        }
    }

    /**
     * The stored value is read when the Single is subscribed, not when fetchTimestamp is called.
     */
    fun fetchTimestamp(): Single<Long> =
        Single.create { emitter ->
            emitStartTime(emitter)
        }

    fun fetchCounter(): Single<Long> =
        Single.create { emitter ->
            emitOpenCount(emitter)
        }

    /**
     * Runs in GlobalScope and returns before the write finishes. With reset true the stored count
     * becomes 1; otherwise it becomes the cached value plus one, starting from 0 when no value
     * exists.
     */
    fun resetCounter(reset: Boolean) {
        GlobalScope.launch {
            val base = if (reset) {
                0
            } else {
                CacheStore.getRxCache().fetchInt(countKey, 0).await()
            }
            CacheStore.getRxCache().putInt(countKey, base + 1).await()
        }
    }

    private fun isExpired(config: Long, timestamp: Long): Boolean {
        val now = System.currentTimeMillis()
        // The difference is in whole seconds and is absolute, so a timestamp in the future also
        // counts toward expiry.
        val diff = abs(now - timestamp) / 1000L
        TagLogger.getLogger().log(
            "${LookupStrings.logTag()}${StringDecoder.decode(byteArrayOf(), 105)}$config${
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    210
                )
            }$diff]"
        )
        // Strictly greater: with a 3600 s window, a timestamp 7200 s old gives true, and one
        // exactly 3600 s old gives false.
        return diff > config
    }

    fun observeExpiry(): Observable<Boolean> {
        // A missing config maps to -1, which goes to the warning branch below.
        val config = getAdConfig()?.windowSeconds() ?: -1L
        return if (config > 0L) {
            AppSdk.loadStoredTimestamp()
                .map { timestamp ->
                    isExpired(config, timestamp)
                }
                .onErrorReturnItem(true)
                .toObservable()
        } else {
            TagLogger.getLogger().warn(LookupStrings.disabledMessage())
            Observable.just(true)
        }
    }

    fun allowAlways(): Single<Boolean> = Single.just(true)

    private fun checkDailyLimit(maxCount: Int, record: KvEntity): Boolean {
        val lastMillis = record.updatedAt
        // A record with createdAt of 0 is treated as holding a count of 0.
        val stored = if (record.createdAt != 0L) record.value1 else 0
        // Reaching the limit is still allowed: with maxCount 50, a stored count of 50 returns
        // true.
        if (stored <= maxCount) {
            TagLogger.getLogger()
                .log("${LookupStrings.keyPrefix()} $stored${NativeStringDecoder.decodeString(byteArrayOf(), 224)}$maxCount")
            return true
        }
        // An update time under one second means no real timestamp was recorded, so use is allowed.
        return if (lastMillis < 1_000L) {
            true
        } else {
            val calNow = Calendar.getInstance()
            val calPrev = Calendar.getInstance()
            calNow.timeInMillis = System.currentTimeMillis()
            calPrev.timeInMillis = lastMillis
            // Only the day-of-year fields in the default time zone are compared. With a stored
            // count of 51 last updated yesterday, the count is cleared asynchronously and true is
            // returned right away.
            if (calNow.get(Calendar.DAY_OF_YEAR) != calPrev.get(Calendar.DAY_OF_YEAR)) {
                // A new day has started: reset the stored count.
                GlobalScope.launch {
                    CacheStore.getRxCache().putInt(getCountKey(), 0).await()
                    TagLogger.getLogger().log(LookupStrings.resetMessage())
                }
                true
            } else {
                TagLogger.getLogger()
                    .log("${LookupStrings.keyPrefix()} $stored${NativeStringDecoder.decodeString(byteArrayOf(), 54)}$maxCount")
                false
            }
        }
    }

    fun observeDailyLimitReached(): Observable<Boolean> {
        // Uses a limit of 50 when no ad config is available.
        val maxCount = getAdConfig()?.getLazyCountA() ?: 50
        return CacheStore.getRxCache()
            .fetchEntry(countKey)
            .defaultIfEmpty(KvEntity(""))
            .map { record -> checkDailyLimit(maxCount, record) }
            .toObservable()
            .onErrorReturnItem(false)
    }

    fun isBlocked(): Boolean {
        val config = getAdConfig()?.windowSeconds() ?: -1L
        if (config <= 0L) {
            TagLogger.getLogger().warn(LookupStrings.disabledMessage())
            return true
        }
        // Converts the absolute value of the cache's end-elapsed reading from milliseconds to
        // seconds before comparing it with the window.
        val elapsed = abs(ExpiringCache.shared().endElapsed) / 1_000L
        TagLogger.getLogger()
            .log("${LookupStrings.logTag()}${NativeStringDecoder.decodeString(byteArrayOf(), 4)}$config${
                StringDecoder.decode(
                    byteArrayOf(),
                    62
                )
            }$elapsed]")
        return elapsed > config
    }

    fun observeConfig(): Observable<AdConfig> {
        val cfg = getAdConfig()
        return if (cfg != null) {
            Observable.just(cfg)
        } else {
            // Signals a missing config as an error instead of emitting null.
            Observable.error(NullPointerException(LookupStrings.nullMessage()))
        }
    }

    private fun emitFirstValue(emitter: SingleEmitter<Boolean>) {
        if (!emitter.isDisposed) {
            // Reads flagThree at subscription time and emits it only to a subscriber that has not
            // disposed.
            emitter.onSuccess(prefs.flagThree)
        }
    }

    private fun emitSecondValue(emitter: SingleEmitter<Boolean>) {
        if (!emitter.isDisposed) {
            emitter.onSuccess(prefs.flagFour)
        }
    }

    fun fetchFlag(): Single<Boolean> =
        Single.create { emitter ->
            emitFirstValue(emitter)
        }

    fun fetchSingleFlag(): Single<Boolean> =
        Single.create { emitter ->
            emitSecondValue(emitter)
        }

    fun checkDisabled(): Single<Boolean> =
        Single.just(false)
}
