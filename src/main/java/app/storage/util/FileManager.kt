/*
 * Null-tolerant helpers for checking, sizing, deleting and clearing files and directories on
 * Android. String-path overloads go through toFile and delegate to the File versions. Deletion
 * works bottom-up through deleteRecursively. Clearing uses a FileFilter to choose which entries to
 * remove while keeping the directory itself. Accessibility checks fall back to opening the path as
 * a content URI.
 */
package app.storage.util

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileNotFoundException
import java.io.IOException

object FileManager {
    /**
     * Returns the object itself, giving Java callers a getInstance() accessor.
     */
    @JvmStatic
    val instance: FileManager
        get() = this

    /**
     * Accepts every entry, including null, so clearDirectory removes files and subdirectories
     * alike.
     */
    class AcceptAllFilter : FileFilter {
        override fun accept(pathname: File?): Boolean = true
    }

    /**
     * Accepts plain files only, so clearFiles leaves subdirectories and their contents in place.
     */
    class FileOnlyFilter : FileFilter {
        override fun accept(pathname: File): Boolean = pathname.isFile
    }

    /**
     * A null or empty path yields null, which the path overloads turn into false or 0.
     */
    fun toFile(path: String?): File? {
        return if (path != null && path.isNotEmpty()) File(path) else null
    }

    fun isFile(file: File?): Boolean {
        return file != null && file.exists() && file.isFile
    }

    fun isFilePath(path: String?): Boolean {
        return isFile(toFile(path))
    }

    fun isDirectory(directory: File?): Boolean {
        return directory != null && directory.exists() && directory.isDirectory
    }

    fun isDirectoryPath(path: String?): Boolean {
        return isDirectory(toFile(path))
    }

    /**
     * A path that does not exist is not a directory, so it goes to deleteSingleFile, which reports
     * true.
     */
    fun delete(file: File?): Boolean {
        if (file == null) return false
        return if (file.isDirectory) deleteRecursively(file) else deleteSingleFile(file)
    }

    private fun deleteSingleFile(file: File?): Boolean {
        // A missing file counts as success. An existing entry that is not a plain file returns
        // false.
        return file != null && (!file.exists() || (file.isFile && file.delete()))
    }

    /**
     * Children are removed first because File.delete fails on a non-empty directory. The first
     * failure stops the walk and leaves a partial deletion.
     */
    private fun deleteRecursively(directory: File?): Boolean {
        if (directory == null) return false
        if (!directory.exists()) return true
        if (!directory.isDirectory) return false

        // A null listing is treated as empty, so the final directory.delete decides the result.
        val entries = directory.listFiles()
        if (entries != null) {
            for (entry in entries) {
                if (entry.isFile) {
                    if (!entry.delete()) return false
                } else if (entry.isDirectory && !deleteRecursively(entry)) {
                    return false
                }
            }
        }
        return directory.delete()
    }

    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    fun getSize(file: File?): Long {
        if (file == null) return 0
        return if (file.isDirectory) getDirectorySize(file) else getSingleFileSize(file)
    }

    private fun getSingleFileSize(file: File?): Long {
        return if (file != null && isFile(file)) file.length() else 0
    }

    /**
     * Sums file lengths recursively, and directory entries add nothing themselves. For example, a
     * 100-byte file plus a subdirectory holding a 50-byte file gives 150.
     */
    private fun getDirectorySize(directory: File): Long {
        if (!isDirectory(directory)) return 0
        var size: Long = 0

        val files = directory.listFiles()
        if (files != null) {
            for (file in files) {
                size += if (file.isDirectory) getDirectorySize(file) else file.length()
            }
        }

        return size
    }

    fun getPathSize(path: String?): Long {
        return getSize(toFile(path))
    }

    fun clearFiles(directory: File?): Boolean {
        return clearDirectoryWithFilter(directory, FileOnlyFilter())
    }

    fun clearFilesByPath(path: String?): Boolean {
        return clearFiles(toFile(path))
    }

    fun clearDirectory(directory: File?): Boolean {
        return clearDirectoryWithFilter(directory, AcceptAllFilter())
    }

    fun clearDirectoryPath(path: String?): Boolean {
        return clearDirectory(toFile(path))
    }

    /**
     * Removes the accepted entries but never the directory itself. A missing directory counts as
     * already cleared, while a null argument or a non-directory returns false.
     */
    fun clearDirectoryWithFilter(directory: File?, fileFilter: FileFilter?): Boolean {
        if (directory == null || fileFilter == null) return false
        if (!directory.exists()) return true
        if (!directory.isDirectory) return false

        val entries = directory.listFiles()
        if (entries != null) {
            for (entry in entries) {
                // Entries rejected by the filter are skipped and kept. An accepted subdirectory is
                // deleted with all its contents.
                if (!fileFilter.accept(entry)) continue

                if (entry.isFile) {
                    if (!entry.delete()) return false
                } else if (entry.isDirectory && !deleteRecursively(entry)) {
                    return false
                }
            }
        }
        // Also reached when listFiles returned null, so an unreadable listing reports success.
        return true
    }

    fun clearDirectoryByPath(path: String?, fileFilter: FileFilter?): Boolean {
        return clearDirectoryWithFilter(toFile(path), fileFilter)
    }

    /**
     * Non-existent paths are given a second chance as content URIs, for files reachable only
     * through a ContentResolver.
     */
    fun isFileAccessible(context: Context, path: String): Boolean {
        val file = toFile(path)
        return if (file != null) file.exists() || canOpenUri(context, path) else false
    }

    /**
     * If the file is missing, its absolute path is retried as a URI string through the String
     * overload.
     */
    fun isFileAccessible(context: Context, file: File): Boolean {
        return file.exists() || isFileAccessible(context, file.absolutePath)
    }

    // Treats the path as a content URI and checks that a descriptor can be opened for it.
    private fun canOpenUri(context: Context, path: String): Boolean {
        // Only API 29 and above attempt the descriptor check. Older versions always report false
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val descriptor: AssetFileDescriptor
            try {
                val uri = Uri.parse(path)
                // A null descriptor or a FileNotFoundException means the URI cannot be opened,
                // giving false.
                descriptor = context.contentResolver
                    .openAssetFileDescriptor(uri, StringDecoder.decode(byteArrayOf(),
                        126))
                    ?: return false
            } catch (ignored: FileNotFoundException) {
                return false
            }
            try {
                // Closing only releases the descriptor. A close failure does not change the true
                // result.
                descriptor.close()
            } catch (ignored: IOException) {
            }
            return true
        }
        return false
    }

    fun getAppCacheDir(context: Context): File {
        // Falls back to internal cache when external cache is unavailable and externalCacheDir is
        // null.
        return context.externalCacheDir ?: context.cacheDir
    }

    fun getCacheFile(context: Context): File {
        return File(getAppCacheDir(context), NativeStringDecoder.decodeString(byteArrayOf(), 120))
    }

    /**
     * Returns the external storage root only when the storage state matches the decoded value.
     * Otherwise it returns an empty string.
     */
    fun getExternalStoragePath(): String {
        return if (Environment.getExternalStorageState() ==
            StringDecoder.decode(byteArrayOf(), 175)) Environment.getExternalStorageDirectory()
            .absolutePath else ""
    }
}
