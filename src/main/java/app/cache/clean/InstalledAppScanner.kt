/*
 * Lists the installed packages, looks up stored records for their package names, and merges those
 * records with the name list. The merged result goes to a worker that delivers ContentItems to the
 * consumer. The worker type depends on whether scoped storage is available. The worker is kept in
 * a field so that stop can halt it later. delete removes the files behind each entry of an item.
 */
package app.cache.clean

import app.cache.files.FileCacheScanner
import app.cache.store.CacheStore
import app.clean.util.function.ContentItem
import app.download.core.DocumentScanner
import app.download.core.LocalFolderLoader
import app.download.core.ResultCallback
import app.file.io.PackageUtils
import app.logging.Logger2
import app.source.AppSource
import app.storage.util.DocumentTreeAccess
import app.storage.util.FileUtils
import app.common.text.codec.strings.StringDecoder
import app.ui.base2.AppHolder
import com.y.nativecodec.NativeStringDecoder
import io.reactivex.rxjava3.functions.Consumer

class InstalledAppScanner : AppSource() {

    companion object {
        @JvmField
        val LOG_TAG = NativeStringDecoder.decodeString(byteArrayOf(), 140)
    }

    override val name: String
        get() = StringDecoder.decodeString(byteArrayOf(), 136)
    /**
     * Null until fetch passes the store check, so stop called before then does nothing.
     */
    private var worker: ResultCallback? = null

    override fun fetch(consumer: Consumer<ContentItem>): Boolean {
        val pkgs = PackageUtils.listInstalledPackages(AppHolder.getApplication())
        Logger2.logDebug(StringDecoder.decodeString(byteArrayOf(), 159), NativeStringDecoder.decodeString(byteArrayOf(), 196) + pkgs.size)
        val keys = pkgs.map { it.packageName }
        val db = CacheStore.getInstance().queryByIds(keys)
        Logger2.logDebug(NativeStringDecoder.decodeString(byteArrayOf(), 16), NativeStringDecoder.decodeString(byteArrayOf(), 60) + db?.size)
        // Returns false without creating a new worker, so a worker from an earlier fetch stays in
        // the field.
        if (db.isNullOrEmpty()) {
            Logger2.logErrorf(StringDecoder.decodeString(byteArrayOf(), 156), StringDecoder.decodeString(byteArrayOf(), 15))
            return false
        }
        val des = FileCacheScanner.mergeWithKeys(keys, db)
        worker = if (DocumentTreeAccess.isScopedStorageAvailable()) {
            DocumentScanner()
        } else {
            LocalFolderLoader()
        }
        // fetch returns true once the merged data is handed to the worker, whatever the worker
        // then delivers.
        worker?.deliver(des, consumer, 16)
        return true
    }

    override fun stop() {
        worker?.stop()
    }

    /**
     * No entries counts as success; a throwing delete returns false and skips the remaining
     * entries.
     */
    override fun delete(item: ContentItem): Boolean {
        try {
            val entries = item.entries ?: return true
            for (f in entries) {
                FileUtils.delete(f.url)
            }
            return true
        } catch (e: Exception) {
            return false
        }
    }

}
