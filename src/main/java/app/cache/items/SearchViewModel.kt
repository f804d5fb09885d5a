package app.cache.items

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.common.text.codec.strings.StringDecoder
import app.databinding.mapper2.AppListLoader
import app.logging.Logger2
import app.sync.model.LabelEntry
import app.sync.model.SyncRecord
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchViewModel {

    val cacheResults = MutableLiveData<List<SyncRecord>>()
    val localResults = MutableLiveData<List<SyncRecord>>()
    val searchResults = MutableLiveData<List<SyncRecord>>()
    val chapterResults = MutableLiveData<List<LabelEntry>>()

    /**
     * Takes a record but does nothing with it
     */
    fun checkEntry(context: Context, item: SyncRecord) {

    }

    /**
     * Count the entries of a record
     */
    suspend fun countChapterPages(context: Context, item: SyncRecord): Int {
       return AppListLoader.instance.countEntries(context, item)
    }

    /**
     * Load all label entries on the IO dispatcher and post them
     */
    suspend fun loadChapterList(context: Context) {
        val items = ArrayList<LabelEntry>()
        withContext(Dispatchers.IO) {
            val result = AppListLoader.instance.loadAllItems(context)
            result?.let {
                items.addAll(it)
            }
        }

        chapterResults.postValue(items)
    }

    /**
     * Post the cached records for a key, or fall back to a search with default arguments
     */
    suspend fun loadFromCache(context: Context, key : String) {
        val items = ArrayList<SyncRecord>()
        val result = AppListLoader.instance.queryItems(context,key)
        result?.let {
            items.addAll(result)
            cacheResults.postValue(items)
            return
        }

        searchByKeyword(context)
    }

    /**
     * Query a page of records on the IO dispatcher and post them
     */
    suspend fun fetchChapters(
        context: Context,
        key : String = "",
        page: Int = 1,
        pageSize: Int = Int.MAX_VALUE
    ) {
        val items = ArrayList<SyncRecord>()
        withContext(Dispatchers.IO) {
            val result = AppListLoader.instance.queryItemsPaged(context, key, page, pageSize)
            result?.let {
                items.addAll(it)
            }
        }

        localResults.postValue(items)
    }

    /**
     * Load records from the place chosen by source and post them
     */
    suspend fun searchByKeyword(
        context: Context,
        key: String = StringDecoder.decodeString(byteArrayOf(),73),
        page: Int = 1,
        pageSize: Int = Int.MAX_VALUE,
        source: String = NativeStringDecoder.decodeString(byteArrayOf(),209)
    ) {
        val buffer = ArrayList<SyncRecord>()
        withContext(Dispatchers.IO) {

            when (source) {
                StringDecoder.decode(byteArrayOf(), 169) -> {
                    val cached = AppListLoader.instance.queryItemsPaged(context, key, page, pageSize)
                    if (cached != null) {
                        buffer.addAll(cached)
                    }
                }
                NativeStringDecoder.decodeString(byteArrayOf(),3) -> {
                    val cached = AppListLoader.instance.queryItemsPaged(context, key, page, pageSize)
                    val remote = AppListLoader.instance.loadItemsPagedAsync(context, key, page, pageSize)
                    if (cached != null) buffer.addAll(cached)
                    if (remote != null) buffer.addAll(remote)
                }
                StringDecoder.decodeString(byteArrayOf(),78) -> {
                    val remote = AppListLoader.instance.loadItemsPagedAsync(context, key, page, pageSize)
                    if (remote != null) buffer.addAll(remote)
                }
                else -> {
                    // unknown source: log it and post an empty list
                    Logger2.instance.logError(NativeStringDecoder.decodeString(byteArrayOf(),0), NativeStringDecoder.decodeString(byteArrayOf(),179))
                }
            }
        }

        cacheResults.postValue(buffer)
    }

    /**
     * Load a page of records asynchronously on the IO dispatcher and post them
     */
    suspend fun searchBooks(
        context: Context,
        key: String = "",
        page: Int = 1,
        pageSize: Int = Int.MAX_VALUE
    ) {
        val physicalItems = ArrayList<SyncRecord>()
        withContext(Dispatchers.IO) {
            val dbResult = AppListLoader.instance.loadItemsPagedAsync(context, key, page, pageSize)
            dbResult?.let {
                physicalItems.addAll(it)
            }
        }

        searchResults.postValue(physicalItems)
    }
}
