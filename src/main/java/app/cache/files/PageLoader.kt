package app.cache.files

import app.binding.generated.AnalyticsLogger
import app.source.AppSource
import app.clean.util.function.CacheSizeInfo
import app.clean.util.function.ContentItem
import app.clean.util.function.MediaItem
import app.clean.util.function.Slot
import app.logging.Logger2
import androidx.lifecycle.MutableLiveData
import app.clean.util.function.PairConsumer
import app.clean.util.function.TripleConsumer
import app.storage.util.CoroutineLauncher
import app.storage.util.DocumentTreeAccess
import app.storage.util.FileUtils
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The scan driver as [ScanTask] and [ItemDispatcher] name their owner. */
typealias BatteryViewModel = PageLoader

/**
 * Drives a junk scan over its sources ([items]): collects what they report into a [CacheSizeInfo]
 * (items and total size), posts its progress as [Slot] states, and deletes the files it is handed.
 * Sessions of [app.session.registry.SessionRegistry] are kept by [pageNumber], which is also the
 * type of the items its sources report.
 */
open class PageLoader {

    var pageNumber: Int = 0

    var items: List<AppSource>? = null

    var listener: Listener? = null

    val stateLiveData = MutableLiveData<Slot>()

    val started = AtomicBoolean(false)

    val loading = AtomicBoolean(false)

    val running = AtomicBoolean(false)

    /** The last scan's final state, whose item is its result. */
    private var result: Slot? = null

    /** Told of each state the scan posts. */
    fun interface Listener {
        fun onStateChanged(slot: Slot)
    }

    class Builder {
        private val loader = PageLoader()

        fun withPageNumber(pageNumber: Int) = apply { loader.pageNumber = pageNumber }

        fun withItems(items: List<AppSource>) = apply { loader.items = items }

        fun withListener(listener: Listener?) = apply { loader.listener = listener }

        fun build(): PageLoader = loader
    }


    // posts a state slot carrying the given info, then logs and reports it, on the IO dispatcher
    private suspend fun runOnIoBlock(info: CacheSizeInfo) {
        withContext(Dispatchers.IO) {
            val slot = Slot(107)
            slot.item = info                                 // wrap metadata into slot
            stateLiveData.postValue(slot)

            Logger2.logInfo(
                NativeStringDecoder.decodeString(byteArrayOf(), 233),
                StringDecoder.decodeString(byteArrayOf(), 132)
            )

            AnalyticsLogger.sendMessage(StringDecoder.decodeString(byteArrayOf(), 158))
        }
    }

    // walks all sources while loading is enabled; the started flag guards against concurrent runs
    private suspend fun dispatchItems(onMedia: (MediaItem) -> Unit) {

        val chain = items
        if (chain.isNullOrEmpty()) {
            Logger2.logInfo(
                NativeStringDecoder.decodeString(byteArrayOf(), 18),
                StringDecoder.decodeString(byteArrayOf(), 174)
            )
            return
        }
        if (started.get()) {
            Logger2.logInfo(
                StringDecoder.decodeString(byteArrayOf(), 130),
                StringDecoder.decodeString(byteArrayOf(), 166)
            )
            return
        }

        for (source: AppSource in items!!) {
            if (loading.get()) {
                started.set(true)
                // each source reports its content through a callback
                source.fetch { batch: ContentItem? ->
                    dispatchMatching(onMedia, batch)
                }
            }
        }

        started.set(false)
    }

    private fun dispatchMatching(onMedia: (MediaItem) -> Unit, batch: ContentItem?) {
        batch?.entries?.forEach { item ->
            if (accepts(item))
                onMedia(item)
        }
    }

    /** A scanned file is reported when it has a path or a document. */
    fun accepts(item: MediaItem): Boolean = item.url.isNotEmpty() || item.uri != null

    fun shouldLoad(item: MediaItem): Boolean = accepts(item)

    fun prepare(slot: Slot) = post(slot, STATE_STARTED)

    fun notifyProgress(slot: Slot) = post(slot, STATE_PROGRESS)

    fun abort(slot: Slot) = post(slot, STATE_ABORTED)

    fun finish(slot: Slot) {
        running.set(false)
        result = slot
        post(slot, STATE_FINISHED)
    }

    private fun post(slot: Slot, state: Int) {
        slot.index = state
        stateLiveData.postValue(slot.copy())
        listener?.onStateChanged(slot)
    }

    /** Stops the scan that runs. */
    fun reset() {
        running.set(false)
        items?.forEach { it.stop() }
    }

    /** Runs the scan and hands its result to [block]; an empty result when another scan runs. */
    suspend fun processItems(block: (CacheSizeInfo) -> Unit) {
        result = null
        app.cache.files.ScanTask(this, System.currentTimeMillis()).run()
        block(result?.item ?: CacheSizeInfo())
    }

    suspend fun collect(block: (CacheSizeInfo) -> Unit) = processItems(block)

    suspend fun loadAll(block: (CacheSizeInfo) -> Unit) = processItems(block)

    suspend fun scanPages(onEachPage: (CacheSizeInfo) -> Unit) = processItems(onEachPage)

    /** Starts a scan in the background. */
    fun scheduleLoad() {
        CoroutineLauncher.launch { withContext(Dispatchers.IO) { processItems { } } }
    }

    /** Posts a result found elsewhere as this loader's state. */
    fun deliver(info: CacheSizeInfo?) {
        if (info != null) CoroutineLauncher.launch { runOnIoBlock(info) }
    }

    /** Hands each reported file that [accepts] to [onMedia], in the background. */
    fun observeItems(onMedia: (MediaItem) -> Unit) {
        CoroutineLauncher.launch {
            withContext(Dispatchers.IO) {
                loading.set(true)
                dispatchItems(onMedia)
                loading.set(false)
            }
        }
    }

    /**
     * Runs the scan and tells [consumer] of each item found ([ITEM_FOUND]) and of the end
     * ([SCAN_DONE]), then hands the result to [onDone].
     */
    suspend fun loadPageAsync(consumer: TripleConsumer<Int, ContentItem, CacheSizeInfo>?, onDone: (CacheSizeInfo) -> Unit) {
        val info = CacheSizeInfo()
        val slot = Slot(item = info)
        running.set(true)
        prepare(slot)
        val startedAt = System.currentTimeMillis()
        for (source in items.orEmpty()) {
            if (!running.get()) break
            source.fetch(LoadAction(startedAt, source, this, slot, info, consumer))
        }
        finish(slot)
        consumer?.accept(SCAN_DONE, null, info)
        onDone(info)
    }

    /**
     * Deletes [files] one by one, [delayMs] apart, telling [consumer] of each deleted file
     * ([ItemDispatcher]'s code 1) and of the end of the group ([GROUP_DONE]).
     */
    suspend fun loadWithRetry(
        files: List<MediaItem>,
        consumer: PairConsumer<Int, MediaItem>?,
        onDeleted: ((MediaItem) -> Unit)?,
        delayMs: Long?
    ) {
        val slot = result ?: Slot(item = CacheSizeInfo())
        val info = slot.item ?: CacheSizeInfo().also { slot.item = it }
        val remaining = Ref.LongRef().apply { element = info.totalSize }
        ItemDispatcher(info, files, delayMs, this, Ref.LongRef(), ArrayList(), remaining, slot, onDeleted, consumer).run()
        consumer?.accept(GROUP_DONE, null)
    }

    fun loadPages(files: List<MediaItem>, consumer: PairConsumer<Int, MediaItem>?, onDeleted: ((MediaItem) -> Unit)?) {
        CoroutineLauncher.launch { withContext(Dispatchers.IO) { loadWithRetry(files, consumer, onDeleted, null) } }
    }

    /** Deletes one file (its document, else its path) and calls [onDone] when it is gone. */
    fun loadItem(info: CacheSizeInfo, item: MediaItem, onDone: () -> Unit) {
        val uri = item.uri
        val deleted = if (uri != null) DocumentTreeAccess.deleteDocument(uri) else FileUtils.delete(item.url)
        if (deleted) onDone()
    }

    /** The per-item step of [loadPageAsync], as [LoadAction] calls it. */
    object FetchLoop {
        @JvmStatic
        fun dispatchEntry(
            startedAt: Long,
            source: AppSource,
            owner: PageLoader,
            slot: Slot,
            info: CacheSizeInfo,
            consumer: TripleConsumer<Int, ContentItem, CacheSizeInfo>?,
            item: ContentItem
        ) {
            info.items?.add(item)
            info.totalSize += item.timestamp
            consumer?.accept(ITEM_FOUND, item, info)
            // Like the scan task: stop a source that runs longer than 40 seconds or was cancelled.
            if (System.currentTimeMillis() - startedAt > TimeUnit.SECONDS.toMillis(40L) || !owner.running.get()) {
                source.stop()
            } else {
                owner.notifyProgress(slot)
            }
        }
    }

    /** The per-item step of the scan task, as [LoadCallback] calls it. */
    object ScanTask {
        object ItemHandler {
            @JvmStatic
            fun runProcessItem(info: CacheSizeInfo, limitMs: Long, source: AppSource, owner: PageLoader, slot: Slot, item: ContentItem) =
                app.cache.files.ScanTask.processItem(info, limitMs, source, owner, slot, item)
        }
    }

    companion object {
        const val STATE_STARTED = 101
        const val STATE_PROGRESS = 103
        const val STATE_FINISHED = 104
        const val STATE_ABORTED = 106

        /** Codes told to the consumers: an item found, the scan's end, a group deleted. */
        const val ITEM_FOUND = 101
        const val SCAN_DONE = 102
        const val GROUP_DONE = 105
    }
}
