/*
 * Runs one scan pass over the owner's sources. It marks the owner running and seeds a slot with an
 * empty CacheSizeInfo. It then either aborts, when there are no sources or a load is already under
 * way, or fetches each source in turn with a LoadCallback, reporting progress and pausing 100 ms
 * after each successful fetch. processItem records a single item into the shared info, and it
 * stops the source and finishes the slot once the time limit passes or running is cleared.
 */
package app.cache.files

import app.source.AppSource
import app.clean.util.function.CacheSizeInfo
import app.clean.util.function.ContentItem
import app.clean.util.function.Slot
import app.common.text.codec.strings.StringDecoder
import app.logging.Logger2
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

internal class ScanTask(
    private val owner: BatteryViewModel,
    private val enqueuedAt: Long
) {

    suspend fun run() {
        owner.running.set(true)
        val slot = Slot()
        owner.prepare(slot)
        // The same info object sits in the slot and goes to every LoadCallback, so what is added
        // to it can be seen through the slot.
        val info = CacheSizeInfo(totalSize = 0L, items = ArrayList())
        slot.setItem(info)
        val sources = owner.items
        when {
            sources.isNullOrEmpty() -> {
                Logger2.logInfo(NativeStringDecoder.decode(byteArrayOf(), 74), NativeStringDecoder.decode(byteArrayOf(), 82))
                owner.abort(slot)
            }
            owner.loading.get() -> {
                owner.abort(slot)
                Logger2.logInfo(StringDecoder.decode(byteArrayOf(), 7), StringDecoder.decode(byteArrayOf(), 25))
            }
            else -> {
                for (source in sources) {
                    // Once running is cleared the remaining sources are skipped rather than broken
                    // out of, so finish and the loading reset below still run.
                    if (!owner.running.get()) continue
                    owner.loading.set(true)
                    val ok = source.fetch(LoadCallback(info, enqueuedAt, source, owner, slot))
                    // A false result or a cancellation skips both the progress report and the 100
                    // ms pause for that source.
                    if (!owner.running.get() || !ok) continue
                    owner.notifyProgress(slot)
                    delay(100L)
                }
                owner.finish(slot)
                // Only this branch clears loading.
                owner.loading.set(false)
            }
        }
    }

    companion object {

        fun processItem(
            info: CacheSizeInfo,
            limitMs: Long,
            source: AppSource,
            owner: BatteryViewModel,
            slot: Slot,
            item: ContentItem
        ) {
            // If items is null the item is not recorded, but totalSize is still updated.
            info.items?.add(item)
            info.totalSize += item.timestamp
            // Stop the source once the scan has run longer than 40 seconds or was cancelled.
            when {
                // limitMs is treated as a start time, so with limitMs 1,000 and a current time of
                // 42,000, the 41,000 ms elapsed exceed 40,000 ms.
                System.currentTimeMillis() - limitMs > TimeUnit.SECONDS.toMillis(40L) ->
                    source.stop().also { owner.finish(slot) }
                // Progress is reported only when the item arrives within the limit while running
                // is still set.
                !owner.running.get() ->
                    source.stop().also { owner.finish(slot) }
                else -> owner.notifyProgress(slot)
            }
        }
    }
}
