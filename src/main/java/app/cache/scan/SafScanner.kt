/*
 * Produces one ContentItem listing files from a single media folder, found either through the
 * stored document tree or on plain external storage. fetch picks the route from
 * DocumentTreeAccess. Under scoped storage, findSafFiles matches a top-level directory by document
 * id and scanDirectory descends from it until a second id matches, then reports that folder's
 * files. Otherwise scanFileSystem reads the folder by path. Both routes yield MediaRecords, which
 * fetch turns into MediaItems, summing their sizes before passing the item to the consumer once.
 */
package app.cache.scan

import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.ui.base2.AppHolder
import app.source.AppSource
import app.clean.util.function.ContentItem
import app.clean.util.function.ItemRecord
import app.clean.util.function.MediaItem
import app.clean.util.function.MediaRecord
import app.storage.util.DocumentTreeAccess
import app.storage.util.FileUtils
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

class SafScanner : AppSource() {
    /**
     * Decoded on every access and joined with a suffix to build each document id the tree walk
     * compares against.
     */
    private val volumeId: String
        get() = NativeStringDecoder.decodeString(byteArrayOf(), 207)

    override val name: String
        get() = NativeStringDecoder.decodeString(byteArrayOf(), 217)

    override fun fetch(consumer: Consumer<ContentItem>): Boolean {
        // Created before scanning; its size and entries are set only if the scan completes.
        val item = ContentItem(
            4,
            StringDecoder.decodeString(byteArrayOf(), 4),
            StringDecoder.decodeString(byteArrayOf(), 124),
            null,
            meta = ItemRecord(
                NativeStringDecoder.decodeString(byteArrayOf(), 27),
                NativeStringDecoder.decodeString(byteArrayOf(), 165)
            )
        )

        try {
            val items = ArrayList<MediaRecord>()
            if (DocumentTreeAccess.isScopedStorageAvailable) {
                items.addAll(findSafFiles())
            } else {
                // A null result means the folder does not exist; the item is still delivered, with
                // no entries and size 0.
                val found = scanFileSystem()
                if (found != null) {
                    items.addAll(found)
                }
            }
            val entries: MutableList<MediaItem> = ArrayList()
            // Sum of all file lengths, for example files of 100 and 250 bytes give 350.
            var totalSize = 0L
            for (cache in items) {
                // The last-modified time is stored in the duration field. Records from the tree
                // walk bring an empty path and a document uri.
                entries.add(
                    MediaItem(
                        width = 0,
                        progress = 100,
                        title = cache.name,
                        mimeType = cache.format,
                        url = cache.path,
                        size = cache.length,
                        duration = cache.lastModified,
                        uri = cache.uri
                    )
                )
                totalSize += cache.length
            }
            item.totalSize = totalSize
            item.entries = entries
        } catch (e: Exception) {
            // Any exception during scanning ends the fetch here, so the consumer is never called.
            return false
        }

        consumer.accept(item)

        return true
    }

    override fun stop() {

    }

    override fun delete(data: ContentItem): Boolean {
        return true
    }

    /**
     * Each null step, whether a missing tree or a missing uri, returns the empty list instead of
     * failing.
     */
    private fun findSafFiles(): MutableList<MediaRecord> {
        val items = ArrayList<MediaRecord>()
        val treeUri: Uri = DocumentTreeAccess.storedTreeUri
        val parentDir =
            DocumentFile.fromTreeUri(
                AppHolder.getApplication(),
                treeUri
            ) ?: return items

        val parentUri: Uri = parentDir.uri ?: return items
        val treeDir = DocumentFile.fromTreeUri(
            AppHolder.getApplication(),
            parentUri
        ) ?: return items
        // Only direct child directories whose document id equals volumeId plus the suffix are
        // walked further.
        for (dirFile in treeDir.listFiles()) {
            if (!dirFile.isDirectory) continue
            val dirId =
                DocumentsContract.getDocumentId(dirFile.uri)
            if (dirId != (volumeId + NativeStringDecoder.decodeString(byteArrayOf(), 216))
            ) continue
            val sel: Uri = dirFile.uri
            scanDirectory(sel) { item ->
                items.add(item)
            }
        }

        return items
    }

    /**
     * Depth-first: a directory whose id does not match is recursed into. A matching one has only
     * its direct files reported, and its subdirectories are not entered.
     */
    private fun scanDirectory(uri: Uri, consumer: Consumer<MediaRecord>) {
        val parent = DocumentFile.fromTreeUri(AppHolder.getApplication(), uri) ?: return

        for (dirFile in parent.listFiles()) {
            if (!dirFile.isDirectory) continue

            // Descend until the wanted folder is reached, then report its files
            if (DocumentsContract.getDocumentId(dirFile.uri) != (volumeId + StringDecoder.decodeString(byteArrayOf(), 189))
            ) {
                scanDirectory(dirFile.uri, consumer)
                continue
            }

            val mediaDir =
                DocumentFile.fromTreeUri(
                    AppHolder.getApplication(),
                    dirFile.uri
                ) ?: continue
            for (mediaFile in mediaDir.listFiles()) {
                if (mediaFile.isFile) {
                    // The format is the text after the last occurrence of the decoded separator.
                    // If the separator is absent, lastIndexOf gives -1 and the +1 makes the
                    // substring start at 0, so the whole name is kept.
                    var format = mediaFile.name ?: ""
                    format = format.substring(
                        format.lastIndexOf(
                            StringDecoder.decodeString(byteArrayOf(), 122)
                        ) + 1
                    )
                    consumer.accept(
                        MediaRecord(
                            mediaFile.lastModified(),
                            "",
                            mediaFile.length(),
                            format,
                            mediaFile.name!!,
                            mediaFile.uri
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns null when the folder is missing and an empty list when listing it yields null. Each
     * path is built from the folder path plus the entry name.
     */
    private fun scanFileSystem(): MutableList<MediaRecord>? {
        val items = ArrayList<MediaRecord>()
        val mediaPath =
            FileUtils.externalStoragePath + StringDecoder.decodeString(byteArrayOf(), 156)
        val mediaDir = File(mediaPath)
        if (!mediaDir.exists()) return null
        val mediaFiles = mediaDir.listFiles()
        if (null != mediaFiles) {
            for (mediaFile in mediaFiles) {
                // Same extension rule as the tree walk: with no separator the whole name is used.
                val ext =
                    mediaFile.name.substring(mediaFile.name.lastIndexOf(StringDecoder.decodeString(byteArrayOf(), 194)) + 1)
                items.add(
                    MediaRecord(
                        mediaFile.lastModified(),
                        "$mediaPath/${mediaFile.name}",
                        mediaFile.length(),
                        ext,
                        mediaFile.name
                    )
                )
            }
        }
        return items
    }
}
