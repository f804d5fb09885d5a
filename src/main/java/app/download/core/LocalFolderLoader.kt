/*
 * Walks app folders on external storage and reports their files to a consumer, one ContentItem per
 * package. deliver resolves each entity's relative path under the storage root. collectFiles then
 * recursively turns the files beneath it into MediaItems while a callback adds their sizes to a
 * per-package total. The list is deduplicated by url and sent with the app icon. The inherited
 * stopped and running flags let another caller skip a run or cut it short between packages.
 */
package app.download.core

import androidx.annotation.RequiresApi
import app.ui.base2.AppHolder
import app.logging.Logger2
import app.file.io.PackageUtils
import app.data.room.entity.CleanEntity
import app.clean.util.function.ContentItem
import app.clean.util.function.MediaItem
import app.storage.files.CacheFileUtils
import app.storage.util.FileUtils
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import kotlin.jvm.internal.Ref

class LocalFolderLoader : BaseDownloadManager() {

    companion object {
        /**
         * Decoded once when the class is initialised and exposed to Java as a static field.
         */
        @JvmField
        val label = NativeStringDecoder.decodeString(
            byteArrayOf(), 248
        )
    }

    /**
     * Only directories produce output: a plain file passed as entry adds nothing, while files
     * found inside are added at any depth.
     */
    private fun collectFiles(
        outList: MutableList<MediaItem>,
        entry: File,
        pkgKey: String,
        entity: CleanEntity,
        progress: Consumer<Long>
    ) {
        val parentPath = entry.path
        if (entry.isDirectory) {
            // listFiles returns null when the directory cannot be read, which is handled like an
            // empty folder.
            val children = entry.listFiles()
            // An empty or unreadable directory is reported as a single entry
            if (children == null || children.isEmpty()) {
                val packageLabel = entity.desc
                val displayName = entry.name
                outList.add(
                    createRequest(
                        7,
                        7,
                        pkgKey,
                        packageLabel,
                        displayName,
                        parentPath,
                        entry.length()
                    )
                )
                // The directory's own length is counted toward the total for this single
                // placeholder entry.
                progress.accept(entry.length())
            }
            for (child in children.orEmpty()) {
                if (child.isDirectory) {
                    collectFiles(outList, child, pkgKey, entity, progress)
                } else {
                    val fileSize = child.length()
                    progress.accept(fileSize)
                    // A missing category or type on the entity falls back to 0.
                    val categoryId = entity.junkType ?: 0
                    val junkType = entity.fileType ?: 0
                    val packageLabel = entity.desc
                    val displayName = child.name
                    val childPath = child.path
                    outList.add(
                        createRequest(
                            categoryId,
                            junkType,
                            pkgKey,
                            packageLabel,
                            displayName,
                            childPath,
                            fileSize
                        )
                    )
                }
            }
        }
    }

    private fun addToTotal(total: Ref.LongRef, size: Long) {
        total.element += size
    }

    @RequiresApi(24)
    override fun deliver(
        pkgGroups: Map<String, List<CleanEntity>>,
        sink: Consumer<ContentItem>,
        status: Int
    ) {
        // A pending stop request is consumed here: the flag is cleared and this call delivers
        // nothing.
        if (stopped.get()) {
            stopped.set(false)
            return
        }
        running.set(true)

        val sdRoot = FileUtils.externalStoragePath
        // With no storage root nothing is delivered, and the error is only logged.
        if (sdRoot.isEmpty()) {
            Logger2.logErrorf(
                StringDecoder.decodeString(
                    byteArrayOf(), 175
                ),
                NativeStringDecoder.decodeString(
                    byteArrayOf(), 132
                )
            )
            return
        }

        for ((pkgKey, entities) in pkgGroups) {
            // Checked once per package, so clearing running stops before the next group but not
            // partway through one.
            if (!running.get()) {
                return
            }

            val displayName = StringBuilder()
            val files = ArrayList<MediaItem>()
            val total = Ref.LongRef()

            for (entity in entities) {
                // The first non-null appName wins; a null one leaves the builder empty so that the
                // next entity can supply the name.
                if (displayName.isEmpty()) {
                    displayName.append(entity.appName ?: "")
                }
                val relativePath = CacheFileUtils.resolveName(entity)
                // Entities with no resolvable folder are skipped.
                if (relativePath.isNullOrEmpty()) {
                    continue
                }
                val entry = File(sdRoot, relativePath)
                if (entry.exists()) {
                    collectFiles(files, entry, pkgKey, entity) { size -> addToTotal(total, size) }
                }
            }

            val icon = PackageUtils.getAppIcon(AppHolder.application, pkgKey)

            // Keep only the first entry for each url
            val deduped = ArrayList<MediaItem>()
            val seen = HashSet<String>()
            val uniq = ArrayList<MediaItem>()
            for (item in files) {
                // HashSet.add returns false for a url already seen, so later duplicates are
                // dropped while the original order is kept.
                if (seen.add(item.url)) {
                    uniq.add(item)
                }
            }
            deduped.addAll(uniq)

            // timestamp carries the byte total, which was summed before deduplication, so a file
            // reached through two overlapping folders is counted twice but listed only once.
            val group = ContentItem(type = status, name = displayName.toString(), description = pkgKey, icon = icon, timestamp = total.element, entries = deduped)
            sink.accept(group)
        }
    }
}
