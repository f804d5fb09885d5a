/*
 * Answers session timing and queue-state questions for banner loading by reading interval settings
 * from config, a stored timestamp from preferences, and queued slots from the TaskQueue singleton.
 * The timeout getters feed isRecentlyUpdated, the pending checks count queued slots by type, and
 * getLatestEntry feeds resolveActiveId, which maps the newest slot to a loader id. removeItem and
 * inspectItem resolve a position through ConfigManager to a queue entry and then act on
 * LoaderManager by that entry's id. No state is held here beyond constants; every call reads the
 * shared singletons afresh.
 */
package app.store

import app.ads.remote.config.cache.local.repository.LocalConfigRepository
import app.config.ConfigStore
import app.common.text.codec.strings.StringDecoder
import app.preferences2.PreferenceStore
import app.data.feed.core.tabs.ConfigManager
import app.banner.load.TaskQueue
import app.banner.load.LoaderManager
import app.request.config.TabSlot
import com.y.nativecodec.NativeStringDecoder
import java.util.concurrent.TimeUnit

object SessionManager {

    private val TAG = NativeStringDecoder.decode(byteArrayOf(), 173)
    private const val SHORT_TIMEOUT_SECONDS = 5L
    private const val LONG_TIMEOUT_SECONDS = 600L


    /**
     * Uses the live config; a missing or non-numeric minInterval falls back to 5 seconds, so "12"
     * gives 12000 ms and "abc" gives 5000 ms.
     */
    fun getShortTimeoutMillis(): Long {
        val config = ConfigStore.getCurrentConfig()
        val minInterval = config?.adConfig?.intervalConfig?.minInterval?.toLongOrNull() ?: SHORT_TIMEOUT_SECONDS
        return TimeUnit.SECONDS.toMillis(minInterval)
    }


    /**
     * Unlike the short timeout, reads the locally cached config; a missing or unparsable
     * maxInterval gives 600 s, that is 600000 ms.
     */
    fun getLongTimeoutMillis(): Long {
        val config = LocalConfigRepository.getInstance().getCachedConfig()
        val maxInterval = config?.adConfig?.intervalConfig?.maxInterval?.toLongOrNull() ?: LONG_TIMEOUT_SECONDS
        return TimeUnit.SECONDS.toMillis(maxInterval)
    }


    /**
     * A stored value of 0 yields a huge difference, so this is false until a timestamp exists; abs
     * also counts a timestamp up to the window ahead of the clock as recent.
     */
    fun isRecentlyUpdated(): Boolean {
        val lastUpdate = PreferenceStore.getLong(StringDecoder.decode(byteArrayOf(), 41), 0L)
        return kotlin.math.abs(System.currentTimeMillis() - lastUpdate) < getShortTimeoutMillis()
    }


    fun recordTimestamp() {
        PreferenceStore.putLong(StringDecoder.decode(byteArrayOf(), 83), System.currentTimeMillis())
    }


    fun findItems(position: String): List<TabSlot> {
        return TaskQueue.getInstance().getItemsByType(position)
    }


    /**
     * True if any of the three slot types has queued items; the log shows the first two counts
     * summed and the third apart.
     */
    fun hasAnyPending(): Boolean {
        val errCount = TaskQueue.getInstance().getItemsByType(StringDecoder.decode(byteArrayOf(), 234))
        val adCount = TaskQueue.getInstance().getItemsByType(NativeStringDecoder.decode(byteArrayOf(), 134))
        val resultCount = TaskQueue.getInstance().getItemsByType(StringDecoder.decode(byteArrayOf(), 202))
        val hasPending = adCount.isNotEmpty() || errCount.isNotEmpty() || resultCount.isNotEmpty()
        TagLogger.getLogger().info(NativeStringDecoder.decode(byteArrayOf(), 131) + (adCount.size + errCount.size) + NativeStringDecoder.decode(byteArrayOf(), 143) + resultCount.size)
        return hasPending
    }

    /**
     * True if either of the two slot types has queued items; the log shows their combined count.
     */
    fun hasPendingEntries(): Boolean {
        val adItems = TaskQueue.getInstance().getItemsByType(StringDecoder.decode(byteArrayOf(), 169))
        val errItems = TaskQueue.getInstance().getItemsByType(StringDecoder.decode(byteArrayOf(), 164))
        TagLogger.getLogger().info(StringDecoder.decode(byteArrayOf(), 136) + (adItems.size + errItems.size))
        return adItems.isNotEmpty() || errItems.isNotEmpty()
    }


    fun hasRecords(): Boolean {
        val recordCount = TaskQueue.getInstance().getItemsByType(StringDecoder.decode(byteArrayOf(), 52))
        TagLogger.getLogger().info(StringDecoder.decode(byteArrayOf(), 38) + recordCount.size)
        return recordCount.isNotEmpty()
    }


    fun hasStoredItems(): Boolean {
        val storedItems = TaskQueue.getInstance().getItemsByType(StringDecoder.decode(byteArrayOf(), 100))
        TagLogger.getLogger().info(StringDecoder.decode(byteArrayOf(), 48) + storedItems.size)
        return storedItems.isNotEmpty()
    }


    fun getAllEntries(): List<TabSlot> {
        return TaskQueue.getInstance().getItems()
    }


    /**
     * Picks an id for the latest matching entry by its spec kind; returns "" when
     * nothing matches or the loader cannot provide it.
     */
    fun resolveActiveId(): String {
        val latestEntry = getLatestEntry()
        if (latestEntry == null) {
            TagLogger.getLogger().error(NativeStringDecoder.decode(byteArrayOf(), 90))
            return ""
        }

        // Primary is tested first, so a spec matching both kinds gets the primary id; a null
        // catalog matches neither and gives "".
        val targetId = if (ConfigManager.getInstance().getCatalog()?.isPrimarySpec(latestEntry.spec) == true) {
            StringDecoder.decode(byteArrayOf(), 153)
        } else if (ConfigManager.getInstance().getCatalog()?.isSecondarySpec(latestEntry.spec) == true) {
            NativeStringDecoder.decode(byteArrayOf(), 37)
        } else {
            TagLogger.getLogger().error(NativeStringDecoder.decode(byteArrayOf(), 87))
            ""
        }

        // An empty id from the branch above still goes through this availability check.
        if (!LoaderManager.getInstance().isAvailable(targetId)) {
            TagLogger.getLogger().error(NativeStringDecoder.decode(byteArrayOf(), 181))
            return ""
        }

        return targetId
    }


    /**
     * Keeps only slots whose spec type the catalog marks as option or single, then takes the
     * highest position; a null catalog or no match returns null, and on ties the first such slot
     * wins.
     */
    fun getLatestEntry(): TabSlot? {
        val items = getAllEntries()
        val filtered = items.filter { entry ->
            val position = entry.spec.type
            val catalog = ConfigManager.getInstance().getCatalog()
            catalog?.isOptionType(position) == true || catalog?.isSingleType(position) == true
        }
        return filtered.maxByOrNull { it.position }
    }


    /**
     * Does nothing when the position has no spec or its type has no queue entry; otherwise the
     * loader drops the entry by id.
     */
    fun removeItem(position: String) {
        val configManager = ConfigManager.getInstance()
        val config = configManager.getSpec(position)
        val taskItem = if (config != null) {
            TaskQueue.getInstance().findEntry(config.type)
        } else {
            null
        }
        if (taskItem != null) {
            LoaderManager.getInstance().remove(taskItem.id)
        }
    }


    /**
     * Read-only: logs whether the matching entry is loaded; a missing spec logs two errors, one
     * here and one for the missing entry.
     */
    fun inspectItem(position: String) {
        val configManager = ConfigManager.getInstance()
        val config = configManager.getSpec(position)
        val taskItem = if (config != null) {
            TaskQueue.getInstance().findEntry(config.type)
        } else {
            TagLogger.getLogger().error(StringDecoder.decode(byteArrayOf(), 131))
            null
        }
        if (taskItem != null) {
            val ready = LoaderManager.getInstance().isLoaded(taskItem.id)
            TagLogger.getLogger().info(StringDecoder.decode(byteArrayOf(), 78) + ready + NativeStringDecoder.decode(byteArrayOf(), 206) + taskItem)
        } else {
            TagLogger.getLogger().error(NativeStringDecoder.decode(byteArrayOf(), 46))
        }
    }
}
