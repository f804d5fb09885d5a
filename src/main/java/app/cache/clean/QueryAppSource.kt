/*
 * Looks up cache entries for a single query string and streams them to a collector. fetch reads
 * matching records from CacheStore, merges them with the key list through FileCacheScanner, and
 * hands the result to a ResultCallback chosen by storage access mode. That callback is kept in
 * runner so that stop can cancel it. When the store finds nothing, fetch still pushes one blank
 * ContentItem before returning false.
 */
package app.cache.clean

import android.os.Build
import androidx.annotation.RequiresApi
import app.common.text.codec.strings.StringDecoder
import app.cache.files.FileCacheScanner
import app.cache.store.CacheStore
import app.clean.util.function.ContentItem
import app.download.core.DocumentScanner
import app.download.core.LocalFolderLoader
import app.download.core.ResultCallback
import app.logging.Logger2
import app.source.AppSource
import app.storage.util.DocumentTreeAccess
import app.storage.util.FileUtils
import com.y.nativecodec.NativeStringDecoder
import io.reactivex.rxjava3.functions.Consumer

/**
 * @param query The search query, which will be used to look up the cache entries.
 */
class QueryAppSource(
    var query: String,
    var label: String,
) : AppSource() {

    /**
     * Only fetch sets this, after the store lookup succeeds, so calling stop before that point
     * does nothing.
     */
    private var runner: ResultCallback? = null

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 28)
    }


    override val name: String
        get() = label

    @RequiresApi(Build.VERSION_CODES.N)
    override fun fetch(collector: Consumer<ContentItem>): Boolean {
        // An empty query returns false without touching the store or the collector.
        if (query.isEmpty()) {
            return false
        }
        // The query becomes the only key, and the same list is later passed to mergeWithKeys.
        val keys = mutableListOf(query)
        val wrapperEntities = CacheStore.getInstance().queryByKeys(keys)

        Logger2.logDebug(
            NativeStringDecoder.decode(byteArrayOf(), 85) + query,
            StringDecoder.decode(byteArrayOf(), 12) + wrapperEntities?.size
        )
        // A null or empty result gives the collector one item with empty name and description, so
        // consumers still get a callback.
        if (wrapperEntities.isNullOrEmpty()) {
            Logger2.logErrorf(
                StringDecoder.decode(byteArrayOf(), 192) + query,
                NativeStringDecoder.decode(byteArrayOf(), 255)
            )
            // 仍然传一个空ContentItem
            collector.accept(ContentItem(name = "", description = "", icon = null, timestamp = 0, entries = null))
            return false
        }

        // 根据存储访问方式选择扫描器
        this.runner = if (DocumentTreeAccess.isScopedStorageAvailable()) {
            DocumentScanner()
        } else {
            LocalFolderLoader()
        }
        // Each successful fetch replaces runner, so stop can reach only the scanner started most
        // recently.
        runner?.deliver(FileCacheScanner.instance.mergeWithKeys(keys, wrapperEntities), collector, 1)

        return true
    }

    override fun stop() {
        runner?.stop()
    }

    override fun delete(item: ContentItem): Boolean {
        // Deletion stops at the first exception and returns false, and entries already removed
        // stay removed.
        try {
            item.entries?.forEach { FileUtils.delete(it.url) }
        } catch (_: Exception) {
            return false
        }
        return true
    }
}
