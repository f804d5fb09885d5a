/*
 * Runs ad sources for one key one at a time. Sources wait in a queue, and load takes the next one,
 * or, when asked, one from AdCache for the key. It then either serves that source from cached data
 * or starts a request through AdManager2. The loading flag marks an outstanding request; while it
 * is set, load jobs go back in the queue and other sources are told FAILED. LoadListener passes
 * request results to the source and calls load again through logState on FINISH, and on RESTORE
 * for render tasks, so finishing one source starts the next.
 */
package ads.schedule

import ad.feed.view.AdManager2
import app.ad.cache.AdCache
import app.ad.cache.NativeModelRenderTask
import app.ads.loader.job.AdLoadJob
import app.ads.loader.job.AdSource
import app.banner.load.ConfigManager
import app.delay.task.ConnectionHandler
import app.events.reporting.Action
import app.events.reporting.NativeAdHolder
import app.lifecycle.bridge.SafeQueue
import app.log.TaggedLogger
import app.settings3.SessionConfig
import app.common.text.codec.strings.StringDecoder
import app.text.format.LogFormat
import com.y.nativecodec.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class AdScheduler(private val key: String) {
    private val tag = NativeStringDecoder.decode(byteArrayOf(), 130) + key + "]"
    private val queue = SafeQueue<AdSource>()
    /**
     * Set while a request is outstanding; load reads it to decide whether a new request may start.
     */
    private var loading = AtomicBoolean(false)

    /**
     * Each request gets its own listener bound to its source. Every status goes to the handler's
     * own logic first, then to the source, and only then to the cases below.
     */
    inner class LoadListener(private val source: AdSource) : ConnectionHandler(source.adData) {
        override fun setCurrentAction(status: Action, message: String) {
            super.setCurrentAction(status, message)
            source.loadAd(status, message)
            when (status) {
                Action.RESTORE -> {
                    // The ad loaded (ConnectionHandler cached it): the job takes it as loaded
                    source.loadAd(Action.LOADED, message)
                    if (source is NativeModelRenderTask) logState(false)
                }
                Action.FINISH -> {
                    // The request is over: release the loading flag and drop the manager callback
                    loading.set(false)
                    AdManager2.getManager()
                        .registerLoadCallback(source.adData.label, null)
                    // The next load may use the cache fallback only if the handler reports
                    // finished and the source is a load job; a render task finishing passes false,
                    // so only queued sources are tried.
                    logState(isFinished() && source is AdLoadJob)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Logs the flag, then continues the chain by calling load with it; the completion paths in
     * this class all end here.
     */
    private fun logState(z: Boolean) {
        TaggedLogger.log(SessionConfig.TAG, tag, LogFormat.wrapLabel(
                        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 204)).append(z).append('['),
                        key,
                        ']'
                    ))
        load(z)
    }

    /**
     * Serves a load job from an existing cache holder with no request. It attaches the holder,
     * reports LOADED then AD_SHOWN, and chains to load(true) for load jobs.
     */
    private fun bindHolder(o: AdSource, o1: NativeAdHolder) {
        TaggedLogger.log(SessionConfig.TAG, tag, StringDecoder.decode(byteArrayOf(), 139) + o1.slotId + NativeStringDecoder.decode(byteArrayOf(), 114) + o1.slotType)
        o.setAdInfo(o1)
        o.reportEvent(Action.LOADED)
        o.reportEvent(Action.AD_SHOWN)
        logState(o is AdLoadJob)
    }

    private fun nextAd(): AdSource? {
        return queue.poll()
    }

    /**
     * Cache fallback: AdCache is asked for a source under this scheduler's key only when z is
     * true.
     */
    private fun pickAd(z: Boolean): AdSource? {
        return if (z) AdCache.getInstance().loadAd(key) else null
    }

    private fun scheduleLoad(o: AdSource) {
        val adData = o.adData
        TaggedLogger.log(SessionConfig.TAG, tag, StringDecoder.decode(byteArrayOf(), 152) + adData)
        if (o is NativeModelRenderTask) {
            val catalog = ConfigManager.getInstance().getTabCatalog()
            // Served straight from the cache, no request needed
            if (catalog != null && catalog.isSingleSpec(adData) && AdCache.getInstance().hasCached(adData)) {
                TaggedLogger.log(SessionConfig.TAG, tag, NativeStringDecoder.decode(byteArrayOf(), 183))
                o.loadAd(Action.LOADED, NativeStringDecoder.decode(byteArrayOf(), 187))
                o.reportEvent(Action.AD_SHOWN)
                // The loading flag was never set on this path, so load(false) can start the next
                // queued source at once.
                logState(false)
                return
            }
        }
        // Set before the request goes out so a load call made meanwhile does not start a second
        // one; the FINISH case in LoadListener clears it.
        loading.set(true)
        val minSize = o.title
        val maxSize = o.status
        val builder = StringBuilder()
        LogFormat.appendLabel(byteArrayOf(), 201, builder, minSize)
        TaggedLogger.log(
            SessionConfig.TAG,
            tag,
            LogFormat.formatRange(byteArrayOf(), 87, builder, maxSize)
        )
        // Title and status serve as the size bounds. For example, 0 and 0 uses the call without
        // bounds, while 0 and 3 passes both values.
        if (minSize <= 0 && maxSize <= 0) {
            AdManager2.getManager().loadAdWithCallback(adData.label, LoadListener(o))
        } else {
            AdManager2.getManager().loadAd(adData.label, LoadListener(o), minSize, maxSize)
        }
    }

    private fun hasPending(): Boolean {
        return queue.isNotEmpty()
    }

    fun load(z: Boolean = false) {
        TaggedLogger.log(
            SessionConfig.TAG,
            tag,
            LogFormat.wrapLabel(
                StringBuilder()
                    .append(NativeStringDecoder.decode(byteArrayOf(), 236))
                    .append(z)
                    .append(StringDecoder.decode(byteArrayOf(), 87))
                    .append(queue.size())
                    .append(NativeStringDecoder.decode(byteArrayOf(), 143)),
                key,
                ']'
            )
        )
        // Queued sources come first; the cache is consulted only when the queue is empty and z is
        // true.
        val o = nextAd() ?: pickAd(z)
        if (o == null) {
            TaggedLogger.log(SessionConfig.TAG, tag, StringDecoder.decode(byteArrayOf(), 43))
            return
        }
        var z1 = true
        // Only load jobs can be served from a cache entry; z1 stays true while a request is still
        // needed.
        val z2 = o is AdLoadJob
        if (!z2) {
            TaggedLogger.log(SessionConfig.TAG, tag, StringDecoder.decode(byteArrayOf(), 123))
        } else {
            val o2 = AdCache.getInstance().createEntry(o.adData)
            if (o2 == null) {
                TaggedLogger.log(SessionConfig.TAG, tag, NativeStringDecoder.decode(byteArrayOf(), 217))
            } else {
                bindHolder(o, o2)
                z1 = false
            }
        }
        TaggedLogger.log(SessionConfig.TAG, tag, StringDecoder.decode(byteArrayOf(), 151) + z1 + StringDecoder.decode(byteArrayOf(), 202) + loading.get())
        if (z1) {
            if (loading.get()) {
                TaggedLogger.log(SessionConfig.TAG, tag, StringDecoder.decode(byteArrayOf(), 217))
                // While busy, load jobs are kept for a later pass, but other sources are turned
                // away as failed.
                if (z2) {
                    queue.enqueue(o)
                } else {
                    o.loadAd(Action.FAILED, StringDecoder.decode(byteArrayOf(), 41))
                }
                return
            }
            scheduleLoad(o)
        }
    }

    /**
     * Queues the source and tries to run the queue at once. If a request is outstanding, the
     * polled source is re-queued or failed instead.
     */
    fun addAd(o: AdSource) {
        queue.enqueue(o)
        load()
    }

    fun containsAd(o: AdSource): Boolean {
        return queue.contains(o)
    }

    fun removeAd(o: AdSource) {
        queue.discard(o)
    }

    fun addAdAndLoad(o: AdSource) {
        queue.add(o)
        load()
    }
}
