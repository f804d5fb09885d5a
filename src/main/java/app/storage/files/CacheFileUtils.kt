/*
 * Helpers that list, resolve, measure and prune file paths for CleanEntity records. Directory
 * names come from listing the app root path or the external storage path, keeping only existing
 * directories. getPagePaths picks the records whose packageName equals a given name and joins each
 * one's rootPath, or filePath when rootPath is empty, onto the external storage path. totalSize
 * and removeEmptyFiles then work on such path lists through FileUtils.
 */
package app.storage.files

import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import app.data.room.entity.CleanEntity
import app.storage.util.FileUtils
import app.ui.base2.AppHolder
import com.y.nativecodec.NativeStringDecoder
import java.io.File

object CacheFileUtils {
    @JvmField
    val defaultTag: String = NativeStringDecoder.decode(byteArrayOf(), 39)

    val instance: CacheFileUtils
        get() = this

    // Rebuilds the path from its non-empty segments, stopping at the first segment that holds a marker
    private fun sanitizePath(path: String): String {
        // Splitting "/a//b/c" gives "", "a", "", "b", "c"; the empty parts are skipped, giving
        // "/a/b/c". A marker in "b" would stop the loop at "/a", and an empty string comes back if
        // no segment survives.
        val segments = path.split(File.separator)
        val result = StringBuilder()

        for (segment in segments) {
            if (segment.isEmpty()) continue
            if (segment.contains(StringDecoder.decode(byteArrayOf(), 3))) break
            if (segment.contains(NativeStringDecoder.decode(byteArrayOf(), 156))) break

            result.append(File.separator).append(segment)
        }

        return result.toString()
    }

    private fun isCachedFile(folder: File): Boolean {
        return FileUtils.isExistingDirectory(folder)
    }

    private fun filterByKey(cleanData: List<CleanEntity>, key: String): List<CleanEntity> {
        val result = ArrayList<CleanEntity>()

        for (entity in cleanData) {
            if (entity.packageName == key) {
                result.add(entity)
            }
        }

        return result
    }

    private fun isPageFile(folder: File): Boolean {
        return FileUtils.isExistingDirectory(folder)
    }

    fun resolveName(entry: CleanEntity): String? {
        // A null or empty rootPath falls back to filePath, which may itself be null.
        return if (entry.rootPath.isNullOrEmpty()) entry.filePath else entry.rootPath
    }

    fun listPageNames(): List<String>? {
        val directoryPath = FileUtils.getAppRootPath()
        val files = File(directoryPath).listFiles { pathname -> isPageFile(pathname) }

        // listFiles gives null when the root is not a readable directory, and that null is passed
        // on.
        return files?.mapTo(ArrayList(files.size)) { it.name }

    }

    fun getPagePaths(name: String, cleanData: List<CleanEntity>?): List<String>? {
        // Returns null, not an empty list, for missing input or no match. Entries without a name
        // are skipped, so the result can still be empty.
        if (cleanData.isNullOrEmpty()) return null
        val filtered = filterByKey(cleanData, name)
        if (filtered.isEmpty()) return null

        val basePath = FileUtils.getExternalStoragePath()
        val results = ArrayList<String>()
        for (entry in filtered) {
            val relative = resolveName(entry) ?: continue
            // The relative name is appended after a separator, e.g. base "/s" and "x/y" give
            // "/s/x/y".
            val absolutePath = TextBuilder.withPrefix(basePath)
                .append(File.separator)
                .append(relative)
                .toString()
            results.add(absolutePath)
        }
        return results
    }

    fun prefixPath(path: String): String {
        // The prefix is prepended as is, with no separator added.
        return NativeStringDecoder.decode(byteArrayOf(), 76) + path
    }

    fun totalSize(paths: List<String>): Long {
        var total = 0L
        for (path in paths) {
            // An empty list gives 0.
            total += FileUtils.getSizeByPath(path)
        }
        return total
    }

    /**
     * Mutates the caller's list, dropping paths that do not exist or measure 0 or less; removal
     * goes through the iterator so the loop can keep going.
     */
    fun removeEmptyFiles(paths: MutableList<String>) {
        val iterator = paths.iterator()

        while (iterator.hasNext()) {
            val path = iterator.next()
            val context = AppHolder.getApplication()

            val size = if (!FileUtils.pathExists(context, path)) 0L else FileUtils.getSizeByPath(path)

            if (size <= 0) iterator.remove()
        }
    }

    fun listCacheFiles(): List<String>? {
        val rootDir = FileUtils.getExternalStoragePath()
        // Same listing as listPageNames, but taken from the external storage root.
        val files = File(rootDir).listFiles { pathname -> isCachedFile(pathname) }

        return files?.mapTo(ArrayList(files.size)) { it.name }
    }
}
