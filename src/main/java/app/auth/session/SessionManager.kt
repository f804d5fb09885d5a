/*
 * Keeps one shared, cached section and the resource list it came from, and refreshes them in the
 * background. refresh checks the enabled setting and the busy flag, then launches refreshSection.
 * That call reuses the current section while the repository's source name matches its key and the
 * stored fetch time is within the configured timeout. Otherwise it loads the resource list, loads
 * a section from the first entry, and stores the section and the current time. The callback
 * receives whether the section changed.
 */
package app.auth.session

import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder
import app.text.format.impl.FormattedStringDecoder
import app.preferences2.PreferenceStore
import app.fontscale.config.store.DefaultStringStore
import app.fontscale.config.session.StringPair
import app.feed.remote.FontScaleConfig as AdSettings
import app.clean.util.function.SingleConsumer as Consumer2
import app.cpu.ads.Section
import app.log.TaggedLogger
import app.download.api.BackgroundRunner
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The constructor is private, so the only instance is the lazy one returned by getInstance.
 */
class SessionManager private constructor() {

    private var currentSection: Section? = null
    private var cachedResources: List<StringPair>? = null
    /**
     * True while refreshSection runs; refresh returns without launching work while it is set.
     */
    private val busy = AtomicBoolean(false)

    fun section(): Section? = currentSection
    fun resources(): List<StringPair>? = cachedResources

    /**
     * With no stored value the default is 0, so elapsed becomes the full current epoch time and
     * the timeout check fails.
     */
    private fun lastFetchTime(): Long =
        PreferenceStore.getLong2(NativeStringDecoder.decodeString(byteArrayOf(), 102), 0L)

    private fun setLastFetch(time: Long) {
        PreferenceStore.putLong(StringDecoder.decodeString(byteArrayOf(), 246), time)
    }

    private suspend fun fetchSection(resource: StringPair): Section? {
        val srv = ResourceRepository.instanceHolder
        val result = srv.loadResource("", resource, 1)
        // A null payload gives null; a payload of any other type makes the cast throw.
        return result.payload as Section?
    }

    private suspend fun fetchResources(index: Int, key: String): List<StringPair>? {
        // The cached list is only reused while it belongs to the current section's key
        if (key == currentKey()) {
            cachedResources?.let { return it }
        }
        val srv = ResourceRepository.instanceHolder
        val result = srv.listResources(index)
        // An empty or null list never overwrites the cache, but it is still returned to the
        // caller.
        val list = result.payload as List<StringPair>?
        if (list != null && list.isNotEmpty()) {
            cachedResources = list
        }
        return list
    }

    /**
     * Gives an empty string when there is no section, so it matches only an empty source name.
     */
    fun currentKey(): String = section()?.getKey() ?: ""

    fun currentGroupName(): String? = section()?.group?.second

    fun clearSection() {
        TaggedLogger.debug(DefaultStringStore, NativeStringDecoder.decodeString(byteArrayOf(), 194), StringDecoder.decodeString(byteArrayOf(), 95))
        currentSection = null
    }

    fun hasSection(): Boolean = section() != null

    private suspend fun refreshSection(): Boolean {
        var changed = false
        TaggedLogger.debug(DefaultStringStore, StringDecoder.decodeString(byteArrayOf(), 189), StringDecoder.decodeString(byteArrayOf(), 234))
        busy.set(true)
        val sourceName = ResourceRepository.instanceHolder.sourceName
        // Example: last fetch at 1000 and now 61000 gives elapsed 60000, which is under a ttl of
        // 300000, so a matching key skips the fetch.
        val elapsed = Date().time - lastFetchTime()
        val ttl = AdSettings.getInstance().timeoutMillis
        // Skip fetching while the current section is still within its time-to-live
        if (sourceName == currentKey() && elapsed < ttl) {
            TaggedLogger.debug(DefaultStringStore, NativeStringDecoder.decodeString(byteArrayOf(), 55), FormattedStringDecoder.decodeString(byteArrayOf(), 182, StringBuilder().append(NativeStringDecoder.decodeString(byteArrayOf(), 134)).append(elapsed).append(NativeStringDecoder.decodeString(byteArrayOf(), 1)).append(ttl)))
        } else {
            // The source name is passed as the key, so the cached list is reused when it equals
            // the current section's key.
            val resources = fetchResources(0, sourceName)
            if (resources == null || resources.isEmpty()) {
                TaggedLogger.warn(DefaultStringStore, StringDecoder.decodeString(byteArrayOf(), 2), StringDecoder.decodeString(byteArrayOf(), 147))
            } else {
                // Only the first resource in the list is used to load the section.
                val section = fetchSection(resources[0])
                if (section == null) {
                    TaggedLogger.warn(DefaultStringStore, NativeStringDecoder.decodeString(byteArrayOf(), 117), NativeStringDecoder.decodeString(byteArrayOf(), 102))
                } else {
                    currentSection = section
                    // The time is stored only on success, so a failed fetch is retried on the next
                    // refresh.
                    setLastFetch(Date().time)
                    changed = true
                }
            }
        }
        busy.set(false)
        TaggedLogger.debug(DefaultStringStore, StringDecoder.decodeString(byteArrayOf(), 110), StringDecoder.decodeString(byteArrayOf(), 212) + changed)
        return changed
    }

    /**
     * Returns at once. The callback runs only inside the launched block, so it is never called
     * when the feature is disabled or a refresh is already running.
     */
    fun refresh(cb: Consumer2<Boolean>? = null) {
        if (!AdSettings.getInstance().isEnabled) {
            TaggedLogger.debug(DefaultStringStore, NativeStringDecoder.decodeString(byteArrayOf(), 3), NativeStringDecoder.decodeString(byteArrayOf(), 63))
            return
        }
        if (busy.get()) {
            TaggedLogger.debug(DefaultStringStore, NativeStringDecoder.decodeString(byteArrayOf(), 36), StringDecoder.decodeString(byteArrayOf(), 110))
            return
        }
        BackgroundRunner.launch {
            val changed = refreshSection()
            cb?.accept(changed)
        }
    }

    companion object {
        private val TAG = StringDecoder.decodeString(byteArrayOf(), 124)
        @JvmField
        val SESSION_KEY = NativeStringDecoder.decodeString(byteArrayOf(), 242)
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance create a
         * single instance.
         */
        private val sharedInstance by lazy { SessionManager() }

        @JvmStatic
        fun getInstance(): SessionManager = sharedInstance
    }
}
