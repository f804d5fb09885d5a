/*
 * Keeps a per-key pool of native ad holders and decides which tab specs still need an ad source
 * built for them. loadAd and getCandidates resolve specs from the configured catalog, then ask
 * countAvailable. It adds the ad manager's ready flag to the number of non-video holders left once
 * not-ready ones are released and dropped. Only specs with nothing available get a new
 * NativeModelRenderTask. Holders enter through addEntry or put and leave through removeEntry or
 * expiry; all share the one map behind the lazy singleton.
 */
package app.ad.cache

import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import app.log.TaggedLogger
import app.settings3.SessionConfig
import app.request.ConfigManager
import app.request.config.TabSpec
import app.request.config.TabCatalog
import app.request.config.RequestConfig
import ad.feed.view.AdManager2
import app.events.reporting.NativeAdHolder
import app.ads.loader.job.AdSource
import app.overlay.report.ReportHelper

class AdCache {

    /**
     * Keyed by a spec's value string; a list may hold the same holder twice, since addEntry never
     * checks.
     */
    private val entriesByKey = mutableMapOf<String, MutableList<NativeAdHolder>>()

    companion object {
        @JvmField
        val LOG_TAG: String = StringDecoder.decodeString(byteArrayOf(), 43)
        // Built on first access, and instance and getInstance() both return this one object.
        private val lazyInstance = lazy { AdCache() }
        @get:JvmName("shared")
        @JvmStatic
        val instance: AdCache get() = lazyInstance.value

        @JvmStatic
        fun getInstance(): AdCache = instance

        /** The companion itself, for callers that reach getInstance() through it. */
        val companion: Companion
            get() = this
    }

    /**
     * True only when loading is enabled, nothing is available for the spec, and its label, type or
     * value is in the primary, secondary or tertiary key list respectively. The hasCached call
     * also purges not-ready holders for the spec's value as a side effect.
     */
    private fun isBlocked(o: TabSpec): Boolean {
        val settings = ConfigManager.settings
        if (!settings.enabled) {
            TaggedLogger.log(SessionConfig.level, NativeStringDecoder.decodeString(byteArrayOf(), 67), StringDecoder.decodeString(byteArrayOf(), 92) + o.value)
            return false
        }
        if (hasCached(o)) {
            TaggedLogger.log(SessionConfig.level, StringDecoder.decodeString(byteArrayOf(), 187), StringDecoder.decodeString(byteArrayOf(), 75) + o.value)
            return false
        }
        return o.label in settings.primaryKeys || o.type in settings.secondaryKeys || o.value in settings.tertiaryKeys
    }

    /**
     * Merges specs from all three levels into a set, so a spec found at several levels yields one
     * task. Returns null when no spec is found, but an empty list when every found spec already
     * has something available.
     */
    private fun collectCandidates(oo: TabCatalog): List<AdSource>? {
        val tabSpecs = mutableSetOf<TabSpec>()
        fetchCandidates(oo, 0)?.let { tabSpecs.addAll(it) }
        fetchCandidates(oo, 1)?.let { tabSpecs.addAll(it) }
        fetchCandidates(oo, 2)?.let { tabSpecs.addAll(it) }

        var result: MutableList<AdSource>? = null
        if (tabSpecs.isNotEmpty()) {
            result = mutableListOf()
            for (spec in tabSpecs) {
                if (!hasCached(spec)) {
                    result.add(NativeModelRenderTask(RequestConfig(spec.label), spec))
                }
            }
        }
        return result
    }

    /**
     * The highest slotType among non-video holders wins; null when the key is unknown or only
     * video holders remain.
     */
    private fun pickBest(s: String): NativeAdHolder? {
        val entries = getValidEntries(s)
        return entries?.maxByOrNull { it.slotType }
    }

    /**
     * Level 1 reads secondary keys, 2 tertiary, and any other value primary; the same level goes
     * to findSpec. An empty key list gives null, while keys that match no spec give an empty list.
     */
    private fun fetchCandidates(oo: TabCatalog, i: Int): List<TabSpec>? {
        val settings = ConfigManager.settings
        val list: List<String> = when (i) {
            1 -> settings.secondaryKeys
            2 -> settings.tertiaryKeys
            else -> settings.primaryKeys
        }

        var result: MutableList<TabSpec>? = null
        if (list.isNotEmpty()) {
            result = mutableListOf()
            for (key in list) {
                val spec = oo.findSpec(key, i)
                if (spec != null) result.add(spec)
            }
        }
        return result
    }

    private fun sdkReadyFlag(o: TabSpec): Int {
        val isReady = AdManager2.getManager().isADReady(o.label)
        return if (isReady) 1 else 0
    }

    /**
     * Purges not-ready holders first, so the count covers only usable non-video ones.
     */
    private fun countCached(o: TabSpec): Int {
        removeExpired(o.value)
        val entries = getValidEntries(o.value)
        return entries?.size ?: 0
    }

    private fun removeExpired(s: String) {
        val entries = entriesByKey[s]
        if (entries.isNullOrEmpty()) return

        val iterator = entries.iterator()
        while (iterator.hasNext()) {
            val holder = iterator.next()
            // Each not-ready holder gets onRelease before it leaves the list; removing through the
            // iterator is what allows deletion mid-loop without a ConcurrentModificationException.
            if (!holder.isReady) {
                val sb = StringBuilder()
                TextBuilder.appendWithValue(byteArrayOf(), 45, sb, s)
                TaggedLogger.log(SessionConfig.level, NativeStringDecoder.decodeString(byteArrayOf(), 120), sb.append(NativeStringDecoder.decodeString(byteArrayOf(), 202)).append(holder.slotType).toString())
                holder.onRelease()
                iterator.remove()
            }
        }
    }

    /**
     * The key is always looked up at level 2. A task comes back only when isBlocked approves the
     * spec; a missing catalog, an unknown key or a spec with an ad already available all give
     * null.
     */
    fun loadAd(s: String): AdSource? {
        val catalog = ConfigManager.settings.catalog

        if (catalog == null) {
            TaggedLogger.log(SessionConfig.level, NativeStringDecoder.decodeString(byteArrayOf(), 135), StringDecoder.decodeString(byteArrayOf(), 128))
            return null
        }

        val o = catalog.findSpec(s, 2)
        if (o == null) {
            val sb = StringBuilder()
            TaggedLogger.log(SessionConfig.level, NativeStringDecoder.decodeString(byteArrayOf(), 126), TextBuilder.buildMessage(byteArrayOf(), 6, sb, s))
            return null
        }

        if (isBlocked(o)) {
            return NativeModelRenderTask(RequestConfig(o.label), o)
        }

        val sb = StringBuilder()
        TaggedLogger.log(SessionConfig.level, NativeStringDecoder.decodeString(byteArrayOf(), 163), TextBuilder.buildMessage(byteArrayOf(), 10, sb, s))
        return null
    }


    /**
     * Null when the list setting is off or no catalog is configured; otherwise whatever
     * collectCandidates returns, which can itself be null.
     */
    fun getCandidates(): List<AdSource>? {
        val settings = ConfigManager.settings
        if (!settings.listEnabled) {
            TaggedLogger.log(SessionConfig.level, NativeStringDecoder.decodeString(byteArrayOf(), 206), StringDecoder.decodeString(byteArrayOf(), 167))
            return null
        }

        val cataLog = settings.catalog
        if (cataLog == null) {
            TaggedLogger.log(SessionConfig.level, NativeStringDecoder.decodeString(byteArrayOf(), 251), NativeStringDecoder.decodeString(byteArrayOf(), 102))
            return null
        }

        return collectCandidates(cataLog)
    }

    fun addEntry(s: String, o: NativeAdHolder) {
        val sb = StringBuilder()
        TaggedLogger.log(SessionConfig.level, NativeStringDecoder.decodeString(byteArrayOf(), 12), TextBuilder.composeMessage(byteArrayOf(), 158, sb, s))
        // The list for a key is created on its first add.
        entriesByKey.getOrPut(s) { mutableListOf() }.add(o)
    }


    /** The same as addEntry(key, holder). */
    fun put(s: String, o: NativeAdHolder) = addEntry(s, o)

    /**
     * The manager's ready flag counts too, so this can be true with an empty pool.
     */
    fun hasCached(o: TabSpec): Boolean {
        return countAvailable(o) > 0
    }

    fun createEntry(o: TabSpec): NativeAdHolder? {
        var result: NativeAdHolder? = null
        val param = AdManager2.getManager().getReadyParam(o.label)

        TaggedLogger.log(SessionConfig.level, StringDecoder.decodeString(byteArrayOf(), 11),
            NativeStringDecoder.decodeString(byteArrayOf(), 181) + param?.typeId() + StringDecoder.decodeString(byteArrayOf(), 233) + param?.sourceId() + StringDecoder.decodeString(byteArrayOf(), 182) + param?.statusCode())

        if (param != null) {
            result = NativeAdHolder(o, param)
        }

        // Falls back to the pool only when the manager has no ready param and the spec's type
        // passes ReportHelper's filter; the picked holder stays in the pool.
        if (result == null && ReportHelper.matchesFilter(o.type)) {
            result = pickBest(o.value)
        }

        TaggedLogger.log(SessionConfig.level, StringDecoder.decodeString(byteArrayOf(), 76),
            StringDecoder.decodeString(byteArrayOf(), 234) + result?.adInfo?.typeId() + NativeStringDecoder.decodeString(byteArrayOf(), 70) + result?.adInfo?.sourceId() + NativeStringDecoder.decodeString(byteArrayOf(), 228) + result?.adInfo?.statusCode())

        return result
    }

    fun getValidEntries(s: String): List<NativeAdHolder>? {
        val entries = entriesByKey[s]
        // filter returns a new list, so changing the result leaves the pool untouched.
        return entries?.filter { !it.isVideoAd }
    }

    fun countAvailable(o: TabSpec): Int {
        // Sum of 0 or 1 from the manager plus the pooled count: a ready manager and two non-video
        // holders give 1 + 2 = 3.
        var result = sdkReadyFlag(o)
        val cached = countCached(o)

        val sb = StringBuilder()
        TextBuilder.appendWithNumber(byteArrayOf(), 86, sb, result)
        TaggedLogger.log(SessionConfig.level, NativeStringDecoder.decodeString(byteArrayOf(), 87), TextBuilder.buildWithNumber(byteArrayOf(), 88, sb, cached))

        result += cached
        return result
    }

    /**
     * Removes only the first equal holder and does not call onRelease; unknown keys or holders are
     * ignored.
     */
    fun removeEntry(s: String, o: NativeAdHolder) {
        val entries = entriesByKey[s]
        if (!entries.isNullOrEmpty()) {
            entries.remove(o)
        }
    }

}
