/*
 * Walks a list of media items one at a time, with an optional pause before each, and asks the
 * owner whether each should be loaded. When a load's completion block runs, it moves the item's
 * size from the remaining counter to the elapsed counter, appends the item to a shared batch, and
 * notifies the optional hooks. The counters and batch are references shared with the caller and
 * changed only from that block.
 */
package app.cache.files

import app.clean.util.function.CacheSizeInfo
import app.clean.util.function.MediaItem
import app.clean.util.function.PairConsumer
import app.clean.util.function.Slot
import kotlin.jvm.internal.Ref

internal class ItemDispatcher(
    private val session: CacheSizeInfo?,
    private val items: List<MediaItem>,
    private val delayMs: Long?,
    private val owner: BatteryViewModel,
    private val elapsedRef: Ref.LongRef,
    private val batch: MutableList<MediaItem>,
    private val sizeRef: Ref.LongRef,
    private val sink: Slot,
    private val onAdded: ((MediaItem) -> Unit)?,
    private val listener: PairConsumer<Int, MediaItem>?
) {

    /**
     * Returns without pausing when session is null or items is empty. Otherwise the delay comes
     * before every item, including the first, so three items with delayMs 500 wait 1500 ms in
     * pauses.
     */
    suspend fun run() {
        val info = session ?: return
        val iter = items.iterator()
        if (!iter.hasNext()) return
        delayMs?.let { kotlinx.coroutines.delay(it) }
        while (true) {
            val item = iter.next()
            if (owner.shouldLoad(item)) {
                // The block is handed to loadItem, and when it runs a 200-byte item raises
                // elapsedRef by 200 and lowers sizeRef by 200. The slot's total is then set to the
                // new remaining value.
                owner.loadItem(info, item) {
                    elapsedRef.element += item.size
                    batch.add(item)
                    sizeRef.element -= item.size
                    sink.getItem()?.totalSize = sizeRef.element
                    onAdded?.invoke(item)
                    listener?.accept(ITEM_ADDED, item)
                }
            }
            // Checking hasNext before the delay means no pause follows the last item.
            if (!iter.hasNext()) return
            delayMs?.let { kotlinx.coroutines.delay(it) }
        }
    }

    private companion object {
        const val ITEM_ADDED = 1
    }
}
