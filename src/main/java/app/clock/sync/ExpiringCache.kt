/*
 * Keeps one process-wide pair of time samples marking the start and end of a window. Each sample
 * records an estimated server time, the wall clock and SystemClock.elapsedRealtime at capture.
 * Samples are made by createEntry, kept in memory and written to TimeStore when first set. The
 * getters reload from TimeStore whenever the in-memory sample is missing or isSynced() is false.
 * Once awaitRemainingTime gets a positive server time from NetworkTimeFetcher, it fills in the
 * server time of stored samples that lacked one.
 */
package app.clock.sync

import android.os.SystemClock
import app.common.text.codec.strings.StringDecoder
import app.storage.core.manager.sync.ad.AdInfo
import com.y.nativecodec.NativeStringDecoder

class ExpiringCache private constructor() {
    companion object {

        @JvmField
        val logTag: String = StringDecoder.decode(byteArrayOf(), 17)

        @get:JvmName("lazyInstance")
        private val instance: ExpiringCache by lazy { ExpiringCache() }

        @JvmStatic
        fun getInstance(): ExpiringCache {
            return instance
        }

        /** The same as [getInstance], under the name the usage limiter uses. */
        @JvmStatic
        fun shared(): ExpiringCache = getInstance()
    }

    /**
     * The fetcher is only built on the first read of fileManager, so using the singleton does not
     * create it.
     */
    private val fileManagerLazy: Lazy<NetworkTimeFetcher> = lazy { NetworkTimeFetcher() }

    private var startEntry: TimeSample? = null

    private var endEntry: TimeSample? = null

    private val fileManager: NetworkTimeFetcher
        get() = fileManagerLazy.value

    /**
     * Write-once: a null argument or an already-held end entry leaves everything unchanged, so the
     * first sample wins and is saved only once.
     */
    private fun setEndEntry(entry: TimeSample?) {
        val value = entry ?: return

        if (endEntry != null) return

        this.endEntry = value

        val key = StringDecoder.decode(byteArrayOf(), 193)
        TimeStore.instance.saveSample(key, value)
    }

    /**
     * Same write-once rule as setEndEntry, applied to the start sample.
     */
    private fun setStartEntry(entry: TimeSample?) {
        val value = entry ?: return
        if (startEntry != null) return

        startEntry = value

        val tag = NativeStringDecoder.decode(byteArrayOf(), 83)
        TimeStore.instance.saveSample(tag, value)
    }

    // Back-fills the server time of samples that were taken before the time was known
    suspend fun awaitRemainingTime(): Long {
        val serverTime = fileManager.syncTime()

        if (serverTime > 0L) {
            val start = getStartEntry()
            if (start != null && start.serverTime <= 0L) {
                val wallClock = serverTime
                // Rewinds the fresh server time by the elapsed time since capture, e.g. server
                // 1_000_000, now 50_000, sample 20_000 gives 970_000 for the moment the sample was
                // taken.
                start.serverTime = wallClock - (SystemClock.elapsedRealtime() - start.elapsedRealtime)

                val prefixTag = NativeStringDecoder.decode(byteArrayOf(), 249)
                TimeStore.instance.saveSample(prefixTag, start)
            }


            val end = getEndEntry()
            if (end != null && end.serverTime <= 0L) {
                val wallClock = serverTime
                end.serverTime = wallClock - (SystemClock.elapsedRealtime() - end.elapsedRealtime)

                val suffixTag = StringDecoder.decode(byteArrayOf(), 82)
                TimeStore.instance.saveSample(suffixTag, end)
            }


        }

        return serverTime
    }

    /**
     * Only creates an end sample when neither memory nor TimeStore holds one, resets AdInfo with
     * 0L either way, and always returns true.
     */
    fun startSession(): Boolean {
        if (getEndEntry() == null) {
            setEndEntry(createEntry())
        }

        AdInfo.reset(0L)

        return true
    }

    /** Login closes the time window: the same as [startSession]. */
    fun hash(): Boolean = startSession()

    fun initStartEntry() {
        val current = getStartEntry()
        if (current == null) {
            setStartEntry(createEntry())
        }
    }

    fun getStartEntry(): TimeSample? {
        val current = startEntry

        // A stored sample that is not synced is replaced by a fresh one and saved; if storage has
        // nothing, startEntry stays null.
        if (current == null || !current.isSynced()) {
            val store = TimeStore.instance

            val key = StringDecoder.decode(byteArrayOf(), 71)

            var entry = store.parseSample(key)

            if (entry != null && !entry.isSynced()) {
                entry = createEntry()

                val tag = NativeStringDecoder.decode(byteArrayOf(), 227)
                store.saveSample(tag, entry)
            }

            startEntry = entry
        }

        return startEntry
    }

    fun getEndEntry(): TimeSample? {
        val current = endEntry

        if (current == null || !current.isSynced()) {
            val store = TimeStore.instance

            val key = NativeStringDecoder.decode(byteArrayOf(), 184)

            var entry = store.parseSample(key)

            if (entry != null && !entry.isSynced()) {
                entry = createEntry()

                val tag = StringDecoder.decode(byteArrayOf(), 245)
                store.saveSample(tag, entry)
            }

            endEntry = entry
        }

        return endEntry
    }

    fun currentElapsed(): Long {
        val entry = fileManager.getSample()
        // Projects the fetcher's sample to now, e.g. serverTime 5_000_000 at elapsed 1_000 with
        // elapsed now 4_000 gives 5_003_000; without a synced sample the result is 0.
        return if (entry?.isSynced() == true) {
            SystemClock.elapsedRealtime() + entry.serverTime - entry.elapsedRealtime
        } else {
            0L
        }
    }

    fun getStartElapsed(): Long {
        val entry = getStartEntry()
        // Yields 0 when there is no start sample.
        return entry?.estimateNow() ?: 0L
    }

    fun createEntry(): TimeSample {
        val sample = TimeSample()
        // Is 0 while the fetcher has no synced sample, which is the case awaitRemainingTime later
        // back-fills.
        sample.serverTime = currentElapsed()
        sample.wallClockMillis = System.currentTimeMillis()
        sample.elapsedRealtime = SystemClock.elapsedRealtime()
        return sample
    }

    /** The same as [getEndElapsed], as the usage limiter reads it. */
    val endElapsed: Long
        @JvmName("endElapsedValue") get() = getEndElapsed()

    fun getEndElapsed(): Long {
        val entry = getEndEntry()
        return entry?.estimateNow() ?: 0L
    }
}
