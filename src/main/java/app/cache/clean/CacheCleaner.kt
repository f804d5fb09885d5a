/*
 * Gathers cached entries for the apps installed on the device and passes them on to a consumer.
 * fetch collects the installed package names and queries CacheStore with them. It merges the
 * result into a map keyed by those names, then hands that map to a ResultCallback chosen by
 * storage mode. stop only reaches the callback created by the latest successful fetch, and delete
 * removes the files behind an item's entries.
 */
package app.cache.clean

import android.os.Build
import androidx.annotation.RequiresApi
import app.ui.base2.AppHolder
import app.logging.Logger2
import app.file.io.PackageUtils
import app.cache.files.FileCacheScanner
import app.source.AppSource
import app.data.room.entity.CleanEntity as ItemData
import app.download.core.DocumentScanner
import app.download.core.LocalFolderLoader
import app.download.core.ResultCallback
import app.cache.store.CacheStore
import app.clean.util.function.ContentItem
import app.storage.util.DocumentTreeAccess
import app.storage.util.FileUtils
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import io.reactivex.rxjava3.functions.Consumer

class CacheCleaner : AppSource() {
    /**
     * Null until a fetch gets past the empty-result check, so stop before that has nothing to
     * forward to.
     */
    private var scanner: ResultCallback? = null

    override val name: String
        get() = StringDecoder.decodeString(byteArrayOf(), 134)

    @RequiresApi(api = Build.VERSION_CODES.N)
    override fun fetch(consumer: Consumer<ContentItem>): Boolean {
        // Package names serve both as the query keys and as the keys the merge groups by.
        val keys =
            PackageUtils.listInstalledPackages(AppHolder.getApplication()).map {
                it.packageName
            }

        val cacheEntries = CacheStore.getInstance().queryByKeys(keys)

        // On a null or empty query result nothing is delivered and scanner is not replaced.
        if (null == cacheEntries || cacheEntries.isEmpty()) {
            Logger2.logErrorf(
                NativeStringDecoder.decodeString(byteArrayOf(), 209),
                NativeStringDecoder.decodeString(byteArrayOf(), 80)
            )
            return false
        }
        // Each String key maps to its list of entities, ready for the callback.
        val data: Map<String, List<ItemData>> =
            FileCacheScanner.mergeWithKeys(keys, cacheEntries)
        // Scoped storage needs the document tree scanner, otherwise plain folders are read
        scanner =
            if (DocumentTreeAccess.isScopedStorageAvailable) DocumentScanner() else LocalFolderLoader()
        // The callback receives the merged map, the consumer and the constant 1 together.
        scanner?.deliver(data, consumer, 1)
        return true
    }

    override fun stop() {
        if (null != scanner) scanner!!.stop()
    }

    /**
     * The loop stops at the first exception and the method returns false. Files already deleted
     * stay deleted and later entries are skipped. A null entries list counts as success.
     */
    override fun delete(data: ContentItem): Boolean {
        var ret = true
        try {
            val entries = data.entries
            if (entries != null) {
                for (entry in entries) {
                    FileUtils.delete(entry.url)
                }
            }
        } catch (e: Exception) {
            ret = false
        }
        return ret
    }

    companion object {
        @JvmField
        val logTag: String = NativeStringDecoder.decodeString(byteArrayOf(), 226)
    }
}
