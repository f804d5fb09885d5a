/*
 * Keeps one shared registry of tab slots: it accepts slots by type, drops them once their check
 * reports true, and answers queries by type or position. Callers first configure it through the
 * chained setters. The type filter list matters most, because offer accepts a slot only when its
 * spec type is in that list, and then enqueues a SyncWorker job for SplashAdPolicy. Every slot
 * query runs removeCompleted before it reads the list. The entry lookups read specs from the
 * ConfigManager catalog and keep one spec per value among those ending with a marker string.
 */
package app.clean.sdk.banner.load

import androidx.lifecycle.MutableLiveData
import app.request.config.TabSlot
import app.request.config.TabSpec
import app.settings3.SessionConfig
import app.ads.splash.SplashAdPolicy
import app.banner.load.ConfigManager
import app.log.log
import app.log.logMessage
import app.clean.sdk.config.SyncWorker
import app.clean.sdk.config.work.scheduling.enqueue
import app.common.text.codec.strings.StringDecoder
import app.core.text.codec.TextDecoder
import com.y.nativecodec.NativeStringDecoder

class BatteryFragment private constructor() {
    companion object {
        /**
         * Kotlin's default lazy mode synchronizes the first creation, so every caller gets the
         * same instance.
         */
        private val lazyInstance = lazy { BatteryFragment() }
        @JvmField
        val tag: String = StringDecoder.decode(byteArrayOf(), 68)
        @JvmStatic

        fun getInstance(): BatteryFragment {
            return lazyInstance.value
        }
    }

    private var enabled: Boolean = false
    private var debug: Boolean = false
    /**
     * Defaults to 15000 ms and is only stored and returned by this class.
     */
    private var timeoutMillis: Long = 15000L
    /**
     * setTypeFilters replaces the contents rather than the list object, so existing references see
     * the new filters.
     */
    val typeFilters: MutableList<String> = mutableListOf()
    private val items: MutableList<TabSlot> = mutableListOf()
    private val messages = MutableLiveData<String>()

    fun setEnabled(enabled: Boolean): BatteryFragment {
        this.enabled = enabled
        return this
    }

    fun setDebug(debug: Boolean): BatteryFragment {
        this.debug = debug
        return this
    }

    fun isDebug(): Boolean = debug

    fun setTimeoutMillis(timeoutMillis: Long): BatteryFragment {
        this.timeoutMillis = timeoutMillis
        return this
    }

    /**
     * An empty list makes offer reject every slot.
     */
    fun setTypeFilters(types: List<String>): BatteryFragment {
        typeFilters.clear()
        typeFilters.addAll(types)
        return this
    }

    fun isEnabled(): Boolean = enabled

    fun getTimeoutMillis(): Long = timeoutMillis

    /**
     * The result is true only when the slot was stored and the job enqueued. A rejected slot is
     * logged with its type and not kept.
     */
    fun offer(item: TabSlot): Boolean {
        SessionConfig.logger.log(StringDecoder.decode(byteArrayOf(), 140), NativeStringDecoder.decode(byteArrayOf(), 219) + item)
        val type = item.spec.type
        if (typeFilters.contains(type)) {
            items.add(item)
            val worker = SplashAdPolicy::class.java
            SyncWorker.enqueue(worker)
            return true
        }
        SessionConfig.logger.log(NativeStringDecoder.decode(byteArrayOf(), 13), StringDecoder.decode(byteArrayOf(), 208) + type + "]")
        return false
    }

    fun getMessages(): MutableLiveData<String> = messages

    fun getItems(): List<TabSlot> {
        removeCompleted()
        return items
    }

    fun getItemsByType(type: String): List<TabSlot> {
        removeCompleted()
        return items.filter { it.spec.type == type }
    }

    /**
     * With no types, every slot competes. For example, positions 3 and 7 return the slot at 7. On
     * a tie, maxByOrNull keeps the first, and it returns null when nothing matches.
     */
    fun findHighestPriority(vararg types: String): TabSlot? {
        removeCompleted()
        val filteredItems = if (types.isEmpty()) {
            items
        } else {
            items.filter { it.spec.type in types }
        }
        return filteredItems.maxByOrNull { it.position }
    }

    fun removeById(id: Int): Boolean {
        SessionConfig.logger.log(NativeStringDecoder.decode(byteArrayOf(), 122), TextDecoder.appendDecoded(byteArrayOf(), 181, StringBuilder(), id))
        // Only the first slot with this index is removed.
        val item = items.firstOrNull { it.index == id }
        item?.let { items.remove(it) }
        return true
    }

    // Drops every slot whose check reports true.
    private fun removeCompleted() {
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // A slot with a null selected check is kept, and apply() must return exactly true for
            // removal.
            if (item.selected?.apply() == true) {
                SessionConfig.logger.log(StringDecoder.decode(byteArrayOf(), 188), NativeStringDecoder.decode(byteArrayOf(), 59) + item.index + NativeStringDecoder.decode(byteArrayOf(), 189) + item.position)
                // Removing through the iterator avoids the ConcurrentModificationException that
                // list removal inside the loop would raise.
                iterator.remove()
            }
        }
    }

    fun endsWithMarker(value: String): Boolean {
        return value.endsWith(NativeStringDecoder.decode(byteArrayOf(), 175))
    }

    /**
     * Null means no catalog, which is distinct from an empty list when no spec matches. The order
     * follows HashMap iteration, not catalog order.
     */
    fun getEntries(): List<TabSpec>? {
        val catalog = ConfigManager.getInstance().catalog
        if (catalog == null) {
            SessionConfig.logger.logMessage(StringDecoder.decode(byteArrayOf(), 138), NativeStringDecoder.decode(byteArrayOf(), 72))
            return null
        }
        // Keeps the first spec seen for each matching value.
        val uniqueSpecs = HashMap<String, TabSpec>()
        catalog.specs.forEach { spec ->
            if (endsWithMarker(spec.value) && !uniqueSpecs.containsKey(spec.value)) {
                uniqueSpecs[spec.value] = spec
            }
        }
        return uniqueSpecs.values.toList()
    }

    fun findEntry(type: String): TabSpec? {
        // Rebuilds the whole entry list on every call.
        return getEntries()?.find { it.type == type }
    }

    fun hasEntries(): Boolean {
        // Returns false both when the catalog is missing and when no spec matches.
        return !getEntries().isNullOrEmpty()
    }
}
