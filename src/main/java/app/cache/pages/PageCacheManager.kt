/*
 * Process-wide registry of CacheItem instances keyed by their page id, reached through a lazily
 * created singleton. The constructor registers a fixed set of items, each keyed by the id from its
 * own getPage. sortedPages keeps valid items whose page type is 1 and orders them by descending
 * priority, and pickRandomPageId draws from the top-priority group of that list. cleanupExpired
 * launches a background coroutine that runs checkExpired on every item, cancelling the previous
 * coroutine first.
 */
package app.cache.pages

import app.battery.task.BackgroundExecutor
import app.battery.task.BatteryBoostTask
import app.battery.task.BatteryCleanupTask
import app.battery.task.BatteryMenuProvider
import app.battery.task.BatteryOptionPage
import app.battery.task.BatteryStepProvider
import app.battery.task.BatteryTipFragmentConfig
import app.battery.task.BatteryTipSteps
import app.battery.task.CacheCleaner
import app.battery.task.CountColorPage
import app.battery.feature.clean.task.flow.item.impl.AdParam as RandomTokenPlugin
import app.battery.task.ReminderProvider
import app.feature.clean.ui.pages.flow.battery.task.ActivityViewModel as ResultSource
import app.battery.task.SetupActionProvider
import app.battery.task.UsageNotifyJob
import app.common.text.codec.strings.StringDecoder
import app.common.util.KeyProvider
import app.data.battery.MenuEntry
import app.download.api.BackgroundRunner
import app.store.TagLogger
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.Job

class PageCacheManager private constructor() {

    companion object {
        /**
         * 5 * 60 * 1000 = 300000 milliseconds, five minutes.
         */
        const val EXPIRY_MS = 5 * 60 * 1000L

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to getInstance still
         * create one instance.
         */
        private val instanceLazy = lazy { PageCacheManager() }

        val cacheKey: String = KeyProvider.defaultKey()

        fun getInstance(): PageCacheManager = instanceLazy.value
    }

    private val entries: MutableMap<Int, CacheItem> by lazy { mutableMapOf() }

    /**
     * Starts at 0, so on the first cleanupExpired the elapsed time is the whole epoch time and
     * counts as expired.
     */
    private var lastRunMillis: Long = 0L
    /**
     * Kept so that a new sweep can cancel the one before it.
     */
    private var cleanupJob: Job? = null

    init {
        // Each register call runs that item's createPage through getPage; because put overwrites,
        // a later item with the same id replaces an earlier one.
        register(BatteryTipFragmentConfig())
        register(BatteryOptionPage())
        register(ReminderProvider())
        register(BatteryTipSteps())
        register(BatteryCleanupTask())
        register(BatteryMenuProvider())
        register(BatteryStepProvider())
        register(BatteryBoostTask())
        register(UsageNotifyJob())
        register(BackgroundExecutor())
        register(SetupActionProvider())
        register(CacheCleaner())
        register(ResultSource())
        register(RandomTokenPlugin())
        register(CountColorPage())
    }

    fun register(item: CacheItem) {
        // The key comes from the item's own page, which getPage builds and caches here.
        put(item.getPage().id, item)
    }

    fun get(id: Int): CacheItem? = entries[id]

    fun getPage(id: Int): MenuEntry? = get(id)?.getPage()

    fun put(id: Int, item: CacheItem) {
        entries[id] = item
    }

    fun remove(id: Int) {
        entries.remove(id)
    }

    fun sortedPages(): List<CacheItem> {
        // mutableMapOf keeps insertion order and sortedByDescending is stable, so items of equal
        // priority stay in registration order.
        return entries.values
            .filter { it.isValid() && it.getPage().type == 1 }
            .sortedByDescending { it.getPriority() }
    }

    // Restarts the expiry check of every item once EXPIRY_MS has passed since the last run.
    fun cleanupExpired() {
        val elapsed = System.currentTimeMillis() - lastRunMillis
        // Strictly greater: exactly 300000 ms elapsed does not count as expired.
        val expired = elapsed > EXPIRY_MS
        TagLogger.instance.log(StringDecoder.decode(byteArrayOf(), 67) + elapsed + NativeStringDecoder.decodeString(byteArrayOf(), 41) + expired)
        if (expired) {
            // Requests cancellation of a sweep that may still be running before starting a new
            // one.
            cleanupJob?.cancel()
            cleanupJob = BackgroundRunner.launch {
                // checkExpired is a suspend function, so it runs inside the launched coroutine,
                // one item after another.
                entries.values.forEach { it.checkExpired() }
            }
        }
    }

    // Picks a random page among those sharing the highest priority.
    fun pickRandomPageId(): Int {
        val sorted = sortedPages()
        // -1 means no valid page of type 1 is registered.
        if (sorted.isEmpty()) return -1
        val top = sorted.first().getPriority()
        // The list is sorted descending, so takeWhile collects the leading run at the top
        // priority; priorities 5, 5, 3 give the first two as candidates.
        val candidates = sorted.takeWhile { it.getPriority() == top }
        // candidates always holds at least the first element, so random never sees an empty list.
        return candidates.random().getPage().id
    }
}
