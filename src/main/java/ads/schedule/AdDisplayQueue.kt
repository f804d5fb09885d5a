/*
 * Runs ad sources through one shared queue: each enqueue reports a QUEUED event, adds the source
 * and drains the queue on the calling thread. Draining checks each polled source against the
 * configured filters. Rejected sources get a FILTERED event, and the rest go to an AdScheduler for
 * their ad unit, created on first use and kept in a map. Lookups and removals check both the queue
 * and that scheduler.
 */
package ads.schedule

import app.ads.loader.job.AdSource
import app.core.ads.engine.event.AdEventType
import app.lifecycle.bridge.SafeQueue
import app.request.ConfigManager
import app.settings3.SessionConfig
import app.log.TaggedLogger
import com.y.nativecodec.NativeStringDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Queue-based ad processor.
 * Ads are filtered and processed sequentially, and stored independently by ad unit id.
 */
class AdDisplayQueue private constructor() {

    // Queue handling
    private val queue = SafeQueue<AdSource>()
    private var processing = AtomicBoolean(false)

    fun pendingCount(): Int = queue.size()


    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decode(byteArrayOf(), 252)
        private val instanceLazy = lazy { AdDisplayQueue() }
        fun getInstance() = instanceLazy.value

        /** The companion itself, for callers that reach getInstance() through it. */
        val companion: Companion
            get() = this
    }

    // Per adUnitId state
    private val adUnitStates = ConcurrentHashMap<String, AdScheduler>()
    /**
     * Returns null for an empty ad unit id. Otherwise the lock makes lookup and insertion one
     * step, so two threads never create separate schedulers for one id.
     */
    private fun getAdUnitState(slot: AdSource): AdScheduler? {
        val adUnitId = slot.adData.adUnitId()
        if (adUnitId.isEmpty()) return null

        return synchronized(this) {
            adUnitStates[adUnitId] ?: AdScheduler(adUnitId).also {
                adUnitStates[adUnitId] = it
            }
        }
    }

    // ---------------- Filters ----------------
    private fun passesFilters(slot: AdSource): Boolean {
        // The first filter whose apply returns true rejects the ad; with no filters, every ad
        // passes.
        for (filter in ConfigManager.getInstance().getAdFilters()) {
            if (filter.apply(slot.adData)) {
                TaggedLogger.log(
                    SessionConfig.logLevel,
                    NativeStringDecoder.decode(byteArrayOf(), 117),
                    NativeStringDecoder.decode(byteArrayOf(), 203) + slot.adData + "]"
                )
                return false
            }
        }
        return true
    }

    // ---------------- Enqueue ----------------
    fun enqueue(slot: AdSource) {
        slot.reportEvent(AdEventType.QUEUED)
        queue.enqueue(slot)
        drainQueue()
    }

    @Synchronized
    private fun drainQueue() {
        // The lock is reentrant, so a nested drainQueue call on the same thread returns here and
        // leaves its items to the outer loop.
        if (processing.get()) return
        processing.set(true)

        while (true) {
            val slot = queue.poll() ?: break
            if (passesFilters(slot)) {
                handleAd(slot)
            } else {
                slot.reportEvent(AdEventType.FILTERED)
            }
        }

        processing.set(false)
    }

    // ---------------- Handle Ads ----------------
    private fun handleAd(slot: AdSource) {
        // An ad with an empty ad unit id is dropped here without any event.
        val state = getAdUnitState(slot) ?: return
        state.addAdAndLoad(slot)
    }

    fun isReady(ad: AdSource): Boolean {
        // Like remove, this creates an empty scheduler for an ad unit id not yet seen.
        return (queue.contains(ad) || getAdUnitState(ad)?.containsAd(ad) == true)
    }

    fun remove(ad: AdSource) {
        queue.discard(ad)
        getAdUnitState(ad)?.removeAd(ad)
    }

    fun enqueueFront(slot: AdSource) {
        slot.reportEvent(AdEventType.QUEUED)
        queue.add(slot)
        drainQueue()
    }
}
