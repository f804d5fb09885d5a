package app.battery.charge.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.viewmodel.BaseViewModel2
import app.log.core.api.tagged.factory.Logger
import app.net.status.ResourceHelper
import app.main.base.coroutine.launchInViewModel
import app.battery.charge.event.CleanStartedEvent
import app.detail.nav.Playlist
import app.detail.nav.ToggleState
import app.events.EventReporter as EventTracker
import app.clean.util.function.ContentItem
import app.clean.util.function.MediaItem
import app.clean.util.function.PairConsumer
import app.clean.util.function.TripleConsumer
import app.battery.data.scanner.config.ScanConfigs
import app.session.registry.SessionRegistry
import app.file.io.FileUtils2 as FileSizeFormatter
import app.common.text.codec.strings.StringDecoder
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds the results of three parallel scans, regroups them by media type into Playlist headers
 * with ToggleState children, and publishes the flattened list, totals and progress through
 * LiveData. The enabled children are later handed to SessionRegistry.runGroup by processGroups.
 */
class BatteryUsageViewModel : BaseViewModel2() {

    // ---------------------------------------------------------------------
    // Constants / identifiers
    // ---------------------------------------------------------------------
    private var accumulatedTotal: Long = 0L
    /**
     * Starts as a decoded value. setSourceLabel replaces it, and every trackEvent3 call sends it
     * as the second argument.
     */
    private var sourceLabel = StringDecoder.decode(byteArrayOf(), 217)

    // ---------------------------------------------------------------------
    // LiveData exposed to UI
    // ---------------------------------------------------------------------
    private val elapsedLiveData          = MutableLiveData<Long>()
    /**
     * Every item any scan reports is appended here in arrival order. clearItems empties it at the
     * start of startScan, and getSelectedItems and pendingList return this same list.
     */
    private val selectedItems  = mutableListOf<ContentItem>()
    /**
     * Receives one postValue per scanned file path; LiveData delivers only the latest pending
     * value, so observers may skip paths during a burst.
     */
    private val labelLiveData           = MutableLiveData<String>()

    // processing queue & progress
    private val pendingQueue = LinkedList<Int>()
    /**
     * Lets only one draining coroutine run at a time; enqueue calls made while it is set just add
     * to the queue, and the running loop picks them up.
     */
    private val busy = AtomicBoolean(false)
    /**
     * Starts at 0, then receives the percentages startScan produces: 25, 50, 75 and 100.
     */
    private val progressLiveData        = MutableLiveData(0)
    /**
     * Rebuilt by recalculateTotals: each header, followed by its children only when that header is
     * expanded.
     */
    private val resultsLiveData = MutableLiveData<List<Any>>()
    /**
     * Sum of the timestamp of every enabled child, whether or not its header is expanded.
     */
    private val totalLiveData = MutableLiveData<Long>()

    // table data
    private val itemsLazy: Lazy<MutableList<Playlist>> = lazy { mutableListOf() }

    /**
     * Created on first access; getGroupList and items return this same mutable instance, not a
     * copy.
     */
    private val groups: MutableList<Playlist>
        get() = itemsLazy.value

    /**
     * Appends the value, then tries to start the drain loop.
     */
    private fun enqueue(type: Int) {
        pendingQueue.offer(type)
        startProcessing()
    }

    /**
     * Each round waits one second, polls one value, posts it, clears busy and calls itself again
     * until the queue is empty. Three values enqueued together are therefore posted about 1 s, 2 s
     * and 3 s later.
     */
    private fun startProcessing() {
        // single‑threaded processing guard
        if (busy.get()) return
        if (pendingQueue.isEmpty()) return
        launchInViewModel {
            busy.set(true)
            val delayTime = 1000L
            delay(delayTime)

            // poll yields null on an empty queue, and then nothing is posted.
            val type = pendingQueue.poll()
            type?.let {
                postProgress(it)
            }
            busy.set(false)
            startProcessing()
        }
    }

    /**
     * postValue lets this be called from any thread.
     */
    private fun postProgress(value: Int) {
        progressLiveData.postValue(value)
    }

    // ---------------------------------------------------------------------
    // Per-item delay, spreading larger batches over about two seconds
    // ---------------------------------------------------------------------
    private fun computeDelay(itemCount: Int): Long {
        // Batches of 0 to 50 get a random 20 to 40 ms per item. Batches of 51 to 2000 share 2000
        // ms by integer division, so 400 items give 5 ms each and 2000 items give 1 ms. Larger or
        // negative counts give 0.
        return when (itemCount) {
            in 0..50 -> {
                (20..40).random().toLong()
            }

            in 51..2000 -> 2_000L / itemCount
            else -> 0L
        }
    }

    /**
     * Returns a new ContentItem for the first entry whose description equals name, with a fresh
     * child list holding the same MediaItem objects, so the caller can replace children without
     * touching the source. A null list or no match returns null, and a matched entry with null
     * children throws.
     */
    private fun copyMatching(name: String?, list_det: List<ContentItem>?): ContentItem? {
        list_det ?: return null
        for (item in list_det) {
            if (name == item.description) {
                val deepCopy = mutableListOf<MediaItem>()
                deepCopy.addAll(item.children!!)
                return ContentItem(
                    item.type,
                    item.title,
                    item.description,
                    item.icon,
                    item.timestamp,
                    item.meta,
                    deepCopy
                )
            }
        }
        return null
    }

    /**
     * Collapses every header, so the rebuilt results list holds headers only.
     */
    private fun clearSelectionFlags() {
        groups.forEach { it.expanded = false }
        recalculateTotals()
    }

    /**
     * Resets the running total and posts zero so observers restart from nothing.
     */
    private fun clearItems() {
        selectedItems.clear()
        accumulatedTotal = 0L
        elapsedLiveData.postValue(accumulatedTotal)
    }


    /**
     * Types 1 to 5 and 7 have their own string resource; 6, any other value and unknown types use
     * the default one.
     */
    private fun labelForType(type: Int): String = when (type) {
        1 -> ResourceHelper.getString(R.string.vvz)
        2 -> ResourceHelper.getString(R.string.wps)
        3 -> ResourceHelper.getString(R.string.mid)
        4 -> ResourceHelper.getString(R.string.z0q)
        5 -> ResourceHelper.getString(R.string.o9m)
        7 -> ResourceHelper.getString(R.string.ofz)
        else -> ResourceHelper.getString(R.string.od5)
    }

    /**
     * The summary joins the two formatter outputs for the same byte count. The elapsed
     * milliseconds are divided by 1000 as a float, so 1500 becomes 1.5 before formatting.
     */
    private fun showNotification(item: String, value: Long, sizeBytes: Long) {
        val summary = FileSizeFormatter.formatFileSizeSimple(sizeBytes) +
                FileSizeFormatter.formatFileSize(sizeBytes)
        val elapsed = String.format(NativeStringDecoder.decodeString(byteArrayOf(), 9), value / 1000F)

        EventTracker.trackEvent3(
            summary,
            sourceLabel,
            item,
            elapsed
        )
    }
    /**
     * Uses setValue, so it must run on the main thread. For example, two headers with the first
     * expanded and holding three children give a list of five entries.
     */
    private fun recalculateTotals() {
        val flattened   = mutableListOf<Any>()
        var totalTimestamp    = 0L

        groups.forEach { rootGroup ->
            flattened.add(rootGroup)                     // root header

            rootGroup.children?.let { subGroups ->
                if (rootGroup.expanded) flattened.addAll(subGroups)      // sub‑headers
                subGroups.forEach { sub ->
                    if (sub.enabled) {
                        // For children built by loadItems, timestamp holds the byte sum of that
                        // child's files.
                        totalTimestamp += sub.mode.timestamp
                    }
                }
            }
        }
        resultsLiveData.value = flattened
        totalLiveData.value    = totalTimestamp
    }

    /**
     * Collects the ContentItem of each enabled child, in header order.
     */
    fun getSelectedEntries(): List<ContentItem> {
        val results = mutableListOf<ContentItem>()
        groups.forEach { category ->
            category.children?.forEach { subCategory ->
                if (subCategory.enabled) {
                    results.add(subCategory.mode)
                }
            }
        }
        return results
    }

    /**
     * Merges the MediaItems of enabled children into one bucket per type, with a null type
     * counting as 1, so equal types from different headers share a bucket. The buckets then run
     * one after another in a single coroutine.
     */
    fun processGroups(progress: TripleConsumer<Int, Int, MediaItem>) {
        clearSelectionFlags()
        val filesByType = HashMap<Int, MutableList<MediaItem>>()
        // With no headers, the callback gets (0, 0, null) and no event is posted. If headers exist
        // but none is enabled, the loop below runs nothing, the callback is never called, and the
        // event is still posted.
        if (groups.isEmpty()){
            progress.accept(0, 0, null)
            return
        }
        groups.forEach { category ->
            category.children?.forEach { subCategory ->
                if (!subCategory.enabled) return@forEach
                val itemId   = subCategory.mode.type ?: 1
                val items    = subCategory.mode.children ?: return@forEach
                filesByType.getOrPut(itemId) { mutableListOf() }.addAll(items)
            }
        }

        // The first argument is the number of type buckets, not the file count.
        val onProgress: (Int, MediaItem?) -> Unit = { index, item ->
            progress.accept(filesByType.size, index, item)
        }
        val allFiles = filesByType.values.flatten()
        val mode   = allFiles.size
        // The per-item delay is based on the count across all buckets, so 120 files give 16 ms per
        // item for every bucket.
        val p   = computeDelay(mode)
        val filesIterator = filesByType.entries.iterator()
        launchInViewModel {
            for (files in filesIterator) {
                val items = files.value
                try {
                    SessionRegistry.getInstance().runGroup(
                        files.key,
                        items,
                        PairConsumer { index, item -> onProgress(index, item) },
                        p
                    )
                } catch (e: Exception) {
                    // A failing bucket is only printed, and the loop moves on to the next bucket.
                    e.printStackTrace()
                }
            }
        }
        // Posted as soon as the coroutine is launched, before any bucket has finished.
        EventBus.getDefault().post(CleanStartedEvent())
    }

    // ---------------------------------------------------------------------
    // Getters / setters
    // ---------------------------------------------------------------------
    fun setElapsedTotal(value: Long) {
        // Only sets the field; the scan callbacks post elapsedLiveData themselves afterwards.
        accumulatedTotal = value
    }

    /**
     * Changes only which children appear in the results list; the total stays the same.
     */
    fun toggleGroup(group: Playlist) {
        group.expanded = !group.expanded
        recalculateTotals()
    }

    /**
     * Groups every MediaItem by its type into one header, then splits each type by file name and
     * pairs each name with the ContentItem whose description matches. Names with no match get no
     * child, yet their sizes still count in the header's sum.
     */
    fun loadItems(list: List<ContentItem>?) {
        groups.clear()
        // A null or empty list still publishes an empty results list and a total of 0.
        if (list.isNullOrEmpty()) return recalculateTotals()

        val allMediaItems = mutableListOf<MediaItem>()
        list.forEach { parent ->
            parent.children?.let { allMediaItems.addAll(it) }
        }

        val groupedByType = mutableMapOf<Int?, MutableList<MediaItem>>()
        allMediaItems.forEach { item ->
            groupedByType.getOrPut(item.type) { mutableListOf() }.add(item)
        }

        groupedByType.forEach { (type, items) ->
            val headerLabel = labelForType(type as Int)
            val headerGroup = Playlist(
                headerLabel,
                sumDuration(items),
                false,
                true
            )
            val childWrappers = mutableListOf<ToggleState>()

            // groupBy keeps the order in which each name first appears.
            items.groupBy { it.name }.forEach { (fileName, files) ->
                val template = copyMatching(fileName, list)
                if (template != null) {
                    // The copy keeps only this type's files for that name, so a ContentItem
                    // spanning several types appears under each type with its own part.
                    template.children = files as MutableList<MediaItem>
                    template.timestamp = sumDuration(files)
                    childWrappers += ToggleState(
                        true,
                        template,
                        headerGroup
                    )
                }
            }

            // The header is added only after its children are attached.
            headerGroup.children = childWrappers
            groups.add(headerGroup)
        }
        recalculateTotals()
    }

    fun getSourceLabel(): String = sourceLabel

    fun getSelectedItems(): List<ContentItem> = selectedItems

    /**
     * Flips the header's checked state and sets every child's enabled flag to match.
     */
    fun toggleChildren(group: Playlist) {
        group.checked = !group.checked
        group.children?.forEach { sub ->
            sub.enabled = group.checked
        }
        recalculateTotals()
    }

    /**
     * Starts the asset, cache and residual scans in parallel. The last two run their collect call
     * on Dispatchers.IO, but every per-event callback relaunches on viewModelScope. step is
     * shared, so the progress values follow the order in which the scans finish.
     */
    fun startScan() {
        var filesScanned = 0L
        var cacheScanned = 0L
        var residualScanned = 0L
        var step = 0
        val totalSteps = 4
        // step becomes 1, giving 1 * 100 / 4 = 25.
        postProgress(++step * 100 / 4)
        // Runs before any scan starts, so the running total begins at zero.
        clearItems()
        launchInViewModel {
            // Each scan keeps its own start time, so each elapsed value covers that scan alone.
            val start = System.currentTimeMillis()
            SessionRegistry.getInstance().collect(ScanConfigs.createAssetLoader(),
                TripleConsumer { detectType, detectionMode, _ ->
                    viewModelScope.launch {
                        // Type 101 carries an item: it is appended, its timestamp is added to the
                        // shared total and to this scan's tally, and each file path is posted.
                        if (detectType == 101) {
                            val item = detectionMode ?: return@launch
                            selectedItems.add(item)
                            setElapsedTotal(item.timestamp + getElapsedTotal())
                            filesScanned += item.timestamp
                            elapsedLiveData.postValue(getElapsedTotal())
                            val files = item.children ?: return@launch
                            files.forEach { file ->
                                labelLiveData.postValue(file.path)
                            }
                            return@launch
                        }
                        // Types other than 101 and 102 are ignored. Type 102 triggers the
                        // finishing steps below.
                        if (detectType != 102) return@launch
                        val value = System.currentTimeMillis() - start
                        showNotification(StringDecoder.decode(byteArrayOf(), 10), value, filesScanned)

                        // Check if we should wait based on elapsed time
                        if (value < 2000L) {
                            delay(1000)
                        }
                        // The second scan to finish makes step 3 and enqueues 75.
                        enqueue(++step * 100 / totalSteps)
                        Logger.d(NativeStringDecoder.decodeString(byteArrayOf(), 78),
                            StringDecoder.decode(byteArrayOf(), 219) + value)
                    }
                }) { }
        }
        launchInViewModel {
            withContext(Dispatchers.IO) {
                val start = System.currentTimeMillis()
                SessionRegistry.getInstance().collect(ScanConfigs.createCacheLoader(),
                    TripleConsumer { detectType, detectionMode, _ ->
                        viewModelScope.launch {
                            if (detectType == 101) {
                                val item = detectionMode ?: return@launch
                                selectedItems.add(item)
                                setElapsedTotal(item.timestamp + getElapsedTotal())
                                // This tally feeds only the cache scan's summary size.
                                cacheScanned += item.timestamp
                                elapsedLiveData.postValue(getElapsedTotal())
                                val files = item.children ?: return@launch
                                files.forEach { file ->
                                    labelLiveData.postValue(file.path)
                                }
                                return@launch
                            }
                            if (detectType != 102) return@launch
                            val value = System.currentTimeMillis() - start
                            showNotification(NativeStringDecoder.decodeString(byteArrayOf(), 185), value, cacheScanned)

                            // Check if we should wait based on elapsed time
                            if (value < 2000L) {
                                delay(1000)
                            }
                            enqueue(++step * 100 / totalSteps)
                            Logger.d(StringDecoder.decode(byteArrayOf(), 204),
                                StringDecoder.decode(byteArrayOf(), 247) + value)
                        }
                    }) { }
            }
        }
        launchInViewModel {
            withContext(Dispatchers.IO) {
                val start = System.currentTimeMillis()
                SessionRegistry.getInstance().collect(ScanConfigs.createResidualLoader(),
                    TripleConsumer { detectType, detectionMode, _ ->
                        viewModelScope.launch {
                            if (detectType == 101) {
                                val item = detectionMode ?: return@launch
                                selectedItems.add(item)
                                setElapsedTotal(item.timestamp + getElapsedTotal())
                                // This tally feeds only the residual scan's summary size.
                                residualScanned += item.timestamp
                                elapsedLiveData.postValue(getElapsedTotal())
                                val files = item.children ?: return@launch
                                files.forEach { file ->
                                    labelLiveData.postValue(file.path)
                                }
                                return@launch
                            }
                            if (detectType != 102) return@launch
                            val value = System.currentTimeMillis() - start
                            showNotification(StringDecoder.decode(byteArrayOf(), 54), value, residualScanned)

                            // Check if we should wait based on elapsed time
                            if (value < 2000L) {
                                delay(1000)
                            }
                            enqueue(++step * 100 / totalSteps)
                            Logger.d(StringDecoder.decode(byteArrayOf(), 224),
                                StringDecoder.decode(byteArrayOf(), 194) + value)
                        }
                    }) { }
            }
        }
    }

    fun getLabelLiveData(): MutableLiveData<String> = labelLiveData

    fun getResultsLiveData(): MutableLiveData<List<Any>> = resultsLiveData

    fun getTotalLiveData(): MutableLiveData<Long> = totalLiveData

    fun getElapsedLiveData(): MutableLiveData<Long> = elapsedLiveData

    /**
     * The live mutable list, not a copy.
     */
    fun getGroupList(): List<Playlist> = groups

    fun getProgressLiveData(): MutableLiveData<Int> = progressLiveData

    fun getElapsedTotal(): Long = accumulatedTotal

    /**
     * The parent becomes checked only when every sibling is enabled; a parent with null children
     * becomes checked.
     */
    fun toggleItemSelection(item: ToggleState) {
        item.enabled= !(item.enabled)
        val parentGroup = item.playlist

        val allChecked = parentGroup.children?.all { it.enabled } ?: true
        parentGroup.checked = allChecked
        recalculateTotals()
    }


    fun setSourceLabel(label: String) {
        sourceLabel = label
    }
    /**
     * Sums the size of each item; an empty list gives 0, and sizes 100 and 250 give 350.
     */
    fun sumDuration(item: List<MediaItem>): Long =
        item.sumOf { it.size }

    // The members above under the names the clean pages call them by.
    fun elapsed(): MutableLiveData<Long> = elapsedLiveData

    fun label(): MutableLiveData<String> = labelLiveData

    fun results(): MutableLiveData<List<Any>> = resultsLiveData

    fun progress(): MutableLiveData<Int> = progressLiveData

    /** The size of the selected entries: what a clean removes. */
    fun remainingLive(): MutableLiveData<Long> = totalLiveData

    /**
     * Returns 0 until recalculateTotals has set a value.
     */
    fun remaining(): Long = totalLiveData.value ?: 0L

    /**
     * The same LiveData as remainingLive and getTotalLiveData.
     */
    fun getTotalSize(): MutableLiveData<Long> = totalLiveData

    /** What the scans found, to list. */
    fun pendingList(): List<ContentItem> = selectedItems

    /**
     * The same list that groups returns.
     */
    val items: List<Playlist>
        get() = groups

    /**
     * Click and check both toggle the item in the same way.
     */
    fun onItemChecked(item: ToggleState) = toggleItemSelection(item)

    fun onItemClicked(item: ToggleState) = toggleItemSelection(item)

    fun onGroupClicked(group: Playlist) = toggleGroup(group)

    /**
     * Starts processGroups right away; no observer is registered.
     */
    fun observeChanges(progress: TripleConsumer<Int, Int, MediaItem>) = processGroups(progress)
    companion object{
        const val MAX_INTERVAL_MS = 2_000

        // Decoded once, when the companion object is initialised.
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 198)
    }
}
