/*
 * Base class for download managers that implement ResultCallback. It builds MediaItem requests and
 * groups CleanEntity lists into per-package lists, each headed by a placeholder entry. It also
 * stops work through two shared atomic flags. Subclasses implement deliver; stop() is the only
 * method here that changes the flags.
 */
package app.download.core

import android.net.Uri
import app.common.text.codec.strings.StringDecoder
import app.clean.util.function.ContentItem
import app.clean.util.function.MediaItem
import app.data.room.entity.CleanEntity
import app.file.io.PackageUtils
import app.storage.files.CacheFileUtils
import app.storage.util.FileUtils
import app.storage.util.ValueHolder
import app.ui.base2.AppHolder
import com.y.nativecodec.NativeStringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseDownloadManager : ResultCallback {
    /**
     * Starts true while stopped starts false; stop() flips both, so other threads can poll either
     * flag.
     */
    val running = AtomicBoolean(true)

    val stopped = AtomicBoolean(false)

    abstract override fun deliver(
        cacheByPackage: Map<String, List<CleanEntity>>,
        downloadListener: Consumer<ContentItem>,
        total: Int
    )

    fun createRequest(
        typeInt: Int,
        subType: Int,
        displayName: String,
        mimeType: String? = "",
        videoUrl: String? = "",
        packageName: String,
        size: Long,
        temId: Uri? = null,
    ): MediaItem {
        // A null videoUrl or mimeType becomes an empty string, and the sixth argument is always
        // 0L.
        return MediaItem(
            displayName,
            typeInt,
            subType,
            videoUrl ?: "",
            mimeType ?: "",
            0L,
            size,
            packageName,
            uri = temId
        )
    }

    fun groupByKey(download: List<CleanEntity>): MutableMap<String, MutableList<CleanEntity>> {
        fun groupKey(item: CleanEntity): String {
            val pkg = item.packageName
            // Null, empty, or the one decoded reserved name all map to the empty key, so such
            // items share one group.
            return if (pkg.isNullOrEmpty() || pkg == StringDecoder.getString(byteArrayOf(), 52)) "" else pkg
        }

        // True when the item's cached path already lies inside its group's directory
        fun isCached(it: CleanEntity): Boolean {
            val dir = FileUtils.instance.getAppSubDirPath(groupKey(it))
            val copy = CacheFileUtils.instance.resolveName(it)
            return copy?.contains(dir, true) == true
        }

        fun placeholderFor(it: CleanEntity): CleanEntity {
            val key = groupKey(it)
            return CleanEntity(
                id = 0L,
                packageName = key,
                appName = it.appName,
                itemCount = 1,
                displayMode = 0,
                cacheFilePath = NativeStringDecoder.getString(byteArrayOf(), 246),
                dataFilePart = FileUtils.instance.getAppSubDirPath(key),
                fileSize = "",
                type = 1
            )
        }

        val grouped = mutableMapOf<String, MutableList<CleanEntity>>()
        for (item in download) {
            val key = groupKey(item)

            // The first item for a key creates its list with a placeholder at index 0, so a group
            // keeps that placeholder even when all its items are cached.
            val list = grouped.getOrPut(key) { mutableListOf(placeholderFor(item)) }

            // Cached items are skipped only after their group exists. For example, two items under
            // key "a" where the second is cached give "a" -> [placeholder, first item].
            if (isCached(item)) continue

            list.add(item)
        }
        return grouped
    }

    fun groupWithMissingKeys(
        keys: List<String>,
        download: List<CleanEntity>
    ): Map<String, List<CleanEntity>> {
        val grouped = groupByKey(download)
        for (key in keys) {
            // A requested key with no downloads gets a one-element list holding a labelled
            // placeholder. Existing groups are left unchanged.
            if (key !in grouped) {
                grouped[key] = mutableListOf(createPlaceholderEntry(key))
            }
        }
        return grouped
    }

    override fun stop() {
        ValueHolder.info(StringDecoder.getString(byteArrayOf(), 51), NativeStringDecoder.getString(byteArrayOf(), 192))
        // Running is cleared before stopped is set, and the second log records both values
        // afterwards.
        running.set(false)
        stopped.set(true)
        ValueHolder.info(NativeStringDecoder.getString(byteArrayOf(), 44), StringDecoder.getString(byteArrayOf(), 181) + running.get() + NativeStringDecoder.getString(byteArrayOf(), 82) + stopped.get())
    }

    private fun createPlaceholderEntry(pkg: String): CleanEntity {
        // The label is looked up by package through the application context and turned into a
        // String for appName.
        val name = PackageUtils.getAppLabelByPackage(AppHolder.application, pkg).toString()
        return CleanEntity(
            id = 0L,
            packageName = pkg,
            appName = name,
            itemCount = 1,
            displayMode = 0,
            cacheFilePath = StringDecoder.getString(byteArrayOf(), 57),
            dataFilePart = FileUtils.instance.getAppSubDirPath(pkg),
            fileSize = "",
            type = 1
        )
    }
}
