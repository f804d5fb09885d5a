/*
 * Collects files for a cleaning source and hands them to a callback as one ContentItem. fetch
 * picks one of two scan paths. When DocumentTreeAccess reports scoped storage, it walks the stored
 * document tree with DocumentFile (collectSafFiles, then the recursive walkSafDirectory).
 * Otherwise it lists one directory under external storage with java.io.File. Both paths yield
 * MediaRecord lists, which fetch maps to MediaItem entries while summing their lengths into the
 * item's timestamp. Each fetch builds fresh lists, so no state is kept between calls.
 */
package app.cache.scan

import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.clean.util.function.ContentItem
import app.clean.util.function.ItemRecord
import app.clean.util.function.MediaItem
import app.clean.util.function.MediaRecord
import app.common.text.codec.strings.StringDecoder
import app.source.AppSource
import app.storage.util.DocumentTreeAccess
import app.storage.util.FileUtils
import app.ui.base2.AppHolder
import com.y.nativecodec.StringDecryptor
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

/**
 * 扁平化文件扫描器 —— 以单个 MediaRecord 为粒度输出。
 *
 * 双路径扫描策略：
 * - 可使用文档树时：通过用户授权的 DocumentFile 树
 *   遍历匹配的子文件夹。
 * - 否则：通过 File API 直接扫描外部存储下的目标目录。
 */
class SafFileScanner : AppSource() {

    // ── 公开元数据 ──────────────────────────────────────

    override val name: String
        get() = StringDecryptor.decodeString(byteArrayOf(), 57)

    override fun delete(item: ContentItem): Boolean = true

    /**
     * 执行扫描。
     *
     * 发射一个 ContentItem，其 entries 列表包含每个文件对应的 MediaItem，
     * timestamp 为所有记录 duration 之和。
     *
     * 返回 true 表示已发射结果，false 表示扫描出错且未发射。
     */
    override fun fetch(callback: Consumer<ContentItem>): Boolean {
        // The item is built before the try, but it is only handed on when the whole scan and
        // mapping succeed.
        val grain = ContentItem(
            4,
            StringDecryptor.decodeString(byteArrayOf(), 149),
            StringDecoder.decodeString(byteArrayOf(), 28),
            null,
            meta = ItemRecord(
                StringDecoder.decodeString(byteArrayOf(), 7),
                StringDecoder.decodeString(byteArrayOf(), 117)
            )
        )

        // Any exception thrown while listing or mapping makes fetch return false, and the callback
        // is never called.
        try {
            val records = ArrayList<MediaRecord>()

            if (DocumentTreeAccess.isScopedStorageAvailable()) {
                records.addAll(collectSafFiles())
            } else {
                // A null result means the target directory does not exist, so fetch still emits an
                // item with no entries and timestamp 0.
                val legacy = listLegacyFiles()
                if (legacy != null) {
                    records.addAll(legacy)
                }
            }

            // 映射为 MediaItem，并累计 record.duration 作为总 timestamp
            val mediaStubs = ArrayList<MediaItem>()
            var totalTs: Long = 0
            // Each entry gets width 0, progress 100 and the record's lastModified as duration. For
            // example, records of 1000 and 2500 bytes give totalTs 3500.
            for (record in records) {
                mediaStubs.add(
                    MediaItem(
                        width = 0,
                        progress = 100,
                        title = record.name,
                        path = record.path,
                        mimeType = record.suffix,
                        size = record.length,
                        duration = record.lastModified
                    )
                )
                totalTs += record.length
            }

            grain.timestamp = totalTs
            grain.entries = mediaStubs
        } catch (e: Exception) {
            return false
        }

        // This call sits outside the try, so an exception from the consumer reaches the caller
        // instead of turning into false.
        callback.accept(grain)
        return true
    }

    override fun stop() {
        // 此扫描器中无内部资源需要清理。
    }

    // ── 扫描逻辑 ────────────────────────────────────────

    // 匹配目录时使用的文档 ID 前缀
    private fun getRootDocumentId(): String {
        val `in` = 193

        // The prefix is decoded again on every call, which happens once for each child directory
        // that is compared.
        return StringDecryptor.decodeString(byteArrayOf(), `in`)
    }

    /**
     * 使用 DocumentFile API 遍历已授权的文档树。
     *
     * 找到文档 ID 匹配的根目录后，递归收集其中的文件。
     */
    private fun collectSafFiles(): MutableList<MediaRecord> {
        val records = ArrayList<MediaRecord>()

        val safRoot: DocumentFile? = DocumentFile.fromTreeUri(
            AppHolder.application,
            DocumentTreeAccess.storedTreeUri
        )
        // If the stored tree URI cannot be opened, the result is an empty list rather than an
        // error.
        if (safRoot == null || safRoot.getUri() == null) {
            return records
        }

        val rootDir: DocumentFile? = DocumentFile.fromTreeUri(
            AppHolder.application,
            safRoot.getUri()
        )
        if (rootDir == null) {
            return records
        }

        val children: Array<DocumentFile> = rootDir.listFiles()
        for (child in children) {
            // A child matches only when it is a directory whose whole document ID equals the
            // prefix plus one decoded suffix, by exact string equality. Every matching child is
            // walked, and all of them add to the same list.
            val isCacheRoot = child.isDirectory() && (DocumentsContract.getDocumentId(
                    child.getUri()
                )
                        == getRootDocumentId() + StringDecryptor.decodeString(
                    byteArrayOf(),
                    100
                ))
            if (!isCacheRoot) {
                continue
            }

            // The consumer appends each record to the list that collectSafFiles returns.
            walkSafDirectory(child.getUri(), Consumer { e: MediaRecord -> records.add(e) })
        }

        return records
    }

    /**
     * 递归遍历 SAF 树目录。
     *
     * 文档 ID 匹配的目录中直接收集文件，其他目录继续向下递归。
     */
    private fun walkSafDirectory(treeUri: Uri, callback: Consumer<MediaRecord>) {
        val dir: DocumentFile? = DocumentFile.fromTreeUri(AppHolder.application, treeUri)

        if (dir == null) {
            return
        }

        val children: Array<DocumentFile> = dir.listFiles()
        // Plain files at this level are skipped. Files are only collected inside a matching leaf
        // directory.
        for (child in children) {
            if (!child.isDirectory()) {
                continue
            }

            // The leaf test uses a different decoded suffix from the root test in collectSafFiles,
            // again by exact equality on the full document ID.
            val isLeaf = (DocumentsContract.getDocumentId(child.getUri())
                    == getRootDocumentId() + StringDecoder.decodeString(
                byteArrayOf(),
                144
            ))

            // Only a leaf's direct files are collected and its subdirectories are ignored. Any
            // other directory is recursed into, so depth follows the tree.
            if (isLeaf) {
                val lastDir: DocumentFile? = DocumentFile.fromTreeUri(
                    AppHolder.application,
                    child.getUri()
                )

                if (lastDir == null) {
                    continue
                }

                val lastDirChildren: Array<DocumentFile> = lastDir.listFiles()
                for (file in lastDirChildren) {
                    if (!file.isFile()) {
                        continue
                    }

                    // The suffix is the text after the last decoded separator. If the separator is
                    // absent, lastIndexOf gives -1, so substring(0) keeps the whole name, e.g.
                    // "readme" gives "readme". A null name gives "".
                    val nameParts = file.getName()
                    val suffix: String = if (nameParts != null) nameParts.substring(
                        nameParts.lastIndexOf(
                            StringDecryptor.decodeString(
                                byteArrayOf(),
                                163
                            )
                        ) + 1
                    ) else ""

                    // Path is left empty here, and the file's location travels as the document URI
                    // in the last argument.
                    val record = MediaRecord(
                        file.lastModified(),
                        "",
                        file.length(),
                        suffix,
                        file.getName()!!,
                        file.getUri()
                    )
                    // Records are emitted as they are found, so the list keeps traversal order.
                    callback.accept(record)
                }
            } else {
                walkSafDirectory(child.getUri(), callback)
            }
        }
    }

    /**
     * 使用 File API 扫描外部存储下的目标目录。
     *
     * 列出该目录中的所有条目，不递归子目录 —— 扁平结构。
     */
    private fun listLegacyFiles(): MutableList<MediaRecord>? {
        val records = ArrayList<MediaRecord>()

        val basePath: String? = FileUtils.externalStoragePath
        val targetPath = basePath + StringDecoder.decodeString(byteArrayOf(), 190)
        val workingDirFile = File(targetPath)

        // A missing directory returns null, which fetch treats differently from an empty list for
        // an existing but empty directory.
        if (!workingDirFile.exists()) {
            return null
        }

        // listFiles gives null when the path is not a listable directory, leaving the list empty.
        // There is no recursion, and every entry, directories included, becomes a record.
        val files = workingDirFile.listFiles()
        if (files != null) {
            for (file in files) {
                val expr = file.getName()
                // The suffix follows the same last-separator rule as the tree path: with no
                // separator, the whole name is kept.
                val suffix = expr.substring(
                    expr.lastIndexOf(
                        StringDecoder.decodeString(
                            byteArrayOf(),
                            172
                        )
                    ) + 1
                )

                // The path is built as targetPath, a slash and the name. No URI is passed on this
                // path.
                val record = MediaRecord(
                    file.lastModified(),
                    "$targetPath/${file.getName()}",
                    file.length(),
                    suffix,
                    file.getName()
                )
                records.add(record)
            }
        }

        return records
    }
}
