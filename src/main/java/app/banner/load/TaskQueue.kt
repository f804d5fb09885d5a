package app.banner.load

import androidx.lifecycle.MutableLiveData
import app.clean.sdk.banner.load.BatteryFragment
import app.request.config.TabSlot
import app.request.config.TabSpec

/**
 * The queue of ad slots waiting for the splash-ad worker (app.clean.sdk.banner.load.BatteryFragment),
 * under the names its callers use.
 */
class TaskQueue private constructor(private val queue: BatteryFragment) {
    companion object {
        @get:JvmName("sharedQueue")
        @JvmStatic
        val instance: TaskQueue by lazy { TaskQueue(BatteryFragment.getInstance()) }

        @JvmStatic
        fun instance(): TaskQueue = instance

        @JvmStatic
        fun getInstance(): TaskQueue = instance

        /** The companion itself, for callers that reach getInstance() through it. */
        val companion: Companion
            get() = this
    }

    val enabled: Boolean
        get() = queue.isEnabled()

    @get:JvmName("itemList")
    val items: List<TabSlot>
        get() = queue.getItems()

    val timeoutMillis: Long
        get() = queue.getTimeoutMillis()

    val messages: MutableLiveData<String>
        get() = queue.getMessages()

    fun getItems(): List<TabSlot> = queue.getItems()

    fun getItemsByType(type: String): List<TabSlot> = queue.getItemsByType(type)

    /** The waiting slot with the highest position. */
    fun currentSlot(): TabSlot? = queue.findHighestPriority()

    fun markHandled(id: Int): Boolean = queue.removeById(id)

    fun isDebug(): Boolean = queue.isDebug()

    fun endsWithMarker(value: String): Boolean = queue.endsWithMarker(value)

    fun getEntries(): List<TabSpec>? = queue.getEntries()

    fun findEntry(type: String): TabSpec? = queue.findEntry(type)
}
