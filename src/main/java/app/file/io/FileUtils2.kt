/*
 * Provides local-storage helpers: existence checks that fall back to a content-resolver probe,
 * recursive size sums, deletion of whole trees or of filtered children, file copy, a hex digest of
 * a file, size-to-text formatting and storage path building. Each String-path overload converts
 * through toFile, which maps null or empty to null, and then calls the File overload. The File
 * overloads in turn rely on the recursive private helpers deleteDir and dirSize. The storage path
 * builders all start from getExternalStoragePath, so they return empty strings when its state
 * check fails. No mutable state is shared; TAG is the only field.
 */
package app.file.io

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.logging.Logger2
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import com.y.nativecodec.NativeStringDecoder
import shared.constants.ByteConstants
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

@Suppress("unused")
object FileUtils2 {

    @JvmField
    val TAG: String = NativeStringDecoder.decode(byteArrayOf(), 213)

    /**
     * Deletes every entry inside the directory, keeping the directory itself.
     */
    fun clearDirectory(directory: File?): Boolean {
        // AcceptAllFilter lets deleteFiltered remove every child, with subdirectories going
        // through deleteDir. A missing directory returns true; a path that is a regular file
        // returns false.
        return deleteFiltered(directory, AcceptAllFilter())
    }

    /**
     * Deletes only the plain files inside the directory.
     */
    fun clearFilesOnly(directory: File?): Boolean {
        // Only top-level regular files are removed; subdirectories and everything inside them
        // stay, because the filter sees direct children only.
        return deleteFiltered(directory, FileOnlyFilter())
    }

    /**
     * Delete
     * 删除
     *
     * @param directory 目录
     * @param filter    过滤器
     * @return boolean
     */
    fun deleteFiltered(directory: File?, filter: FileFilter?): Boolean {
        var result = true
        // A null directory or filter is the only input that fails before the disk is touched.
        if (directory == null || filter == null) {
            return false
        }
        // A directory that doesn't exist counts as already cleared, so result stays true.
        if (directory.exists()) {
            if (directory.isDirectory) {
                val files = directory.listFiles()
                // listFiles returns null when listing fails, and that case, like an empty
                // directory, also yields true.
                if (files != null && files.isNotEmpty()) {
                    result = true
                    for (file in files) {
                        // The filter judges direct children only; an accepted subdirectory is
                        // removed as a whole by deleteDir without the filter being asked again.
                        if (filter.accept(file)) {
                            if (file.isFile) {
                                if (!file.delete()) {
                                    result = false
                                    // Stops at the first failure, so entries later in listFiles
                                    // order are left and earlier deletions are not undone.
                                    break
                                }
                            } else if (file.isDirectory) {
                                if (!deleteDir(file)) {
                                    result = false
                                    break
                                }
                            }
                        }
                    }
                }
            } else {
                // An existing path that is not a directory is refused rather than deleted.
                result = false
            }
        }
        return result
    }

    /**
     * Returns 0 for null, missing or directory paths, so only existing regular files report their
     * length.
     */
    private fun fileSize(file: File?): Long {
        var size: Long = 0
        if (file != null && isExistingFile(file)) {
            size = file.length()
        }
        return size
    }

    /**
     * Dir size
     * 目录尺寸
     *
     * @param dir 目录
     * @return long
     */
    private fun dirSize(dir: File): Long {
        if (!isExistingDirectory(dir)) {
            return 0
        }
        var size: Long = 0
        val contents = dir.listFiles()
        if (contents != null && contents.isNotEmpty()) {
            for (file in contents) {
                // Recursion adds only regular-file lengths, and an unlistable subdirectory adds 0.
                // Example: a directory holding a 300-byte file and a subdirectory with a 200-byte
                // file gives 500.
                size += if (file.isDirectory) dirSize(file) else file.length()
            }
        }
        return size
    }

    /**
     * Delete dir
     * 删除目录
     *
     * @param dir 目录
     * @return boolean
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir == null) return false
        // A missing directory is treated as already deleted.
        if (!dir.exists()) return true
        if (!dir.isDirectory) return false
        // Children go first because File.delete fails on a non-empty directory; a failed child
        // returns false at once, leaving a partly emptied tree.
        val files = dir.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                if (file.isFile) {
                    if (!file.delete()) return false
                } else if (file.isDirectory) {
                    if (!deleteDir(file)) return false
                }
            }
        }
        return dir.delete()
    }

    /**
     * Delete file
     * 删除文件
     *
     * @param file 文件
     * @return boolean
     */
    private fun deleteFile(file: File?): Boolean {
        if (file == null) return false
        if (!file.exists()) return true
        // An existing directory is not removed here and yields false; delete(File) sends
        // directories to deleteDir instead.
        return file.isFile && file.delete()
    }

    // Only content URIs on API 29+ are checked; older versions report false.
    private fun uriExists(context: Context, path: String): Boolean {
        if (Build.VERSION.SDK_INT < 29) return false
        val descriptor: AssetFileDescriptor?
        try {
            val uri = Uri.parse(path)
            // Opening a descriptor is the existence test, so a successful open means true; the
            // open mode is the string StringDecoder returns.
            descriptor = context.contentResolver.openAssetFileDescriptor(
                uri,
                StringDecoder.decode(byteArrayOf(), 22)
            )
        } catch (e: FileNotFoundException) {
            // Only FileNotFoundException maps to false; other exceptions from the resolver
            // propagate to the caller.
            return false
        }
        if (descriptor == null) return false
        try {
            // The descriptor is opened only to probe, so it is closed at once and a failure to
            // close is ignored.
            descriptor.close()
        } catch (e: IOException) {
        }
        return true
    }

    fun isExistingDirectory(directory: File?): Boolean {
        return directory != null && directory.exists() && directory.isDirectory
    }

    fun resolveInRoot(relativePath: String): String {
        val root = getStorageRoot()
        // An empty root, meaning external storage was not usable, gives an empty string instead of
        // a relative path.
        return if (root.isNotEmpty()) {
            TextBuilder.newBuilder(root).append(File.separatorChar).append(relativePath).toString()
        } else ""
    }

    fun getSubDirPath(subDir: String): String {
        val root = getStorageRoot()
        return if (root.isNotEmpty()) {
            val builder = TextBuilder.newBuilder(root).append(File.separatorChar)
                .append(subDir).append(File.separatorChar)
            // Builds root + separator + subDir + separator and passes the builder to
            // TextBuilder.finish for the returned string.
            TextBuilder.finish(byteArrayOf(), 119, builder)
        } else ""
    }

    fun formatFileSize(bytes: Long): String {
        val locale = Locale.getDefault()
        // Bands are checked in order. Each upper bound is 1000 of a unit, but the division is by
        // 1024, so exactly 1000 bytes already lands in the second branch as 1000/1024 = 0.9765625.
        // Negative sizes fall into the first branch.
        return when {
            bytes < 1000 -> {
                String.format(locale, StringDecoder.decode(byteArrayOf(), 88), bytes)
            }

            // Example: 5000 bytes passes 4.8828125 as a Float to the format.
            bytes < 10 * 1024 -> {
                String.format(locale, NativeStringDecoder.decode(byteArrayOf(), 22), bytes.toFloat() / 1024)
            }

            bytes < 100 * 1024 -> {
                @Suppress("MagicNumber")
                String.format(locale, NativeStringDecoder.decode(byteArrayOf(), 128), bytes.toFloat() / 1024)
            }

            // From 100 up to 1000 of a unit, the Float is truncated by toInt before formatting:
            // 500000 bytes gives 488.28125, passed as 488.
            bytes < 1000 * 1024 -> {
                @Suppress("MagicNumber")
                String.format(locale, NativeStringDecoder.decode(byteArrayOf(), 247), (bytes.toFloat() / 1024).toInt())
            }

            bytes < 10 * 1024 * 1024 -> {
                @Suppress("MagicNumber")
                String.format(locale, NativeStringDecoder.decode(byteArrayOf(), 74), bytes.toFloat() / 1024 / 1024)
            }

            bytes < 100 * 1024 * 1024 -> {
                @Suppress("MagicNumber")
                String.format(locale, StringDecoder.decode(byteArrayOf(), 32), bytes.toFloat() / 1024 / 1024)
            }

            bytes < 1000 * 1024 * 1024 -> {
                @Suppress("MagicNumber")
                String.format(locale, StringDecoder.decode(byteArrayOf(), 93), (bytes.toFloat() / 1024 / 1024).toInt())
            }

            // The L suffix keeps this product in Long, because 10 × 1024³ = 10,737,418,240 exceeds
            // Int.MAX_VALUE; the earlier 1000 × 1024 × 1024 = 1,048,576,000 still fits in Int.
            bytes < 10L * 1024 * 1024 * 1024 -> {
                String.format(locale, NativeStringDecoder.decode(byteArrayOf(), 44), bytes.toFloat() / 1024 / 1024 / 1024)
            }

            bytes < 100L * 1024 * 1024 * 1024 -> {
                @Suppress("MagicNumber")
                String.format(locale, NativeStringDecoder.decode(byteArrayOf(), 197), bytes.toFloat() / 1024 / 1024 / 1024)
            }

            bytes < 1000L * 1024 * 1024 * 1024 -> {
                @Suppress("MagicNumber")
                String.format(locale, NativeStringDecoder.decode(byteArrayOf(), 138), (bytes.toFloat() / 1024 / 1024 / 1024).toInt())
            }
            else -> {
                // Anything from 1000 × 1024³ bytes up is divided by 1024⁴ and passed as a Float.
                @Suppress("MagicNumber")
                String.format(locale, NativeStringDecoder.decode(byteArrayOf(), 149), bytes.toFloat() / 1024 / 1024 / 1024 / 1024)
            }
        }
    }

    fun formatFileSizeSimple(bytes: Long): String {
        val locale = Locale.getDefault()
        // Uses the same bands, divisions and Float/Int choices as formatFileSize; only the decoded
        // format strings differ.
        return when {
            bytes < 1000 -> {
                String.format(locale, NativeStringDecoder.decode(byteArrayOf(), 62), bytes)
            }

            bytes < 10 * 1024 -> {
                String.format(locale, NativeStringDecoder.decode(byteArrayOf(), 135), bytes.toFloat() / 1024)
            }

            bytes < 100 * 1024 -> {
                @Suppress("MagicNumber")
                String.format(locale, NativeStringDecoder.decode(byteArrayOf(), 215), bytes.toFloat() / 1024)
            }

            bytes < 1000 * 1024 -> {
                @Suppress("MagicNumber")
                String.format(locale, StringDecoder.decode(byteArrayOf(), 173), (bytes.toFloat() / 1024).toInt())
            }

            bytes < 10 * 1024 * 1024 -> {
                @Suppress("MagicNumber")
                String.format(locale, NativeStringDecoder.decode(byteArrayOf(), 14), bytes.toFloat() / 1024 / 1024)
            }

            bytes < 100 * 1024 * 1024 -> {
                @Suppress("MagicNumber")
                String.format(locale, StringDecoder.decode(byteArrayOf(), 99), bytes.toFloat() / 1024 / 1024)
            }

            bytes < 1000 * 1024 * 1024 -> {
                @Suppress("MagicNumber")
                String.format(locale, StringDecoder.decode(byteArrayOf(), 21), (bytes.toFloat() / 1024 / 1024).toInt())
            }

            bytes < 10L * 1024 * 1024 * 1024 -> {
                @Suppress("MagicNumber")
                String.format(locale, StringDecoder.decode(byteArrayOf(), 16), bytes.toFloat() / 1024 / 1024 / 1024)
            }

            bytes < 100L * 1024 * 1024 * 1024 -> {
                @Suppress("MagicNumber")
                String.format(locale, NativeStringDecoder.decode(byteArrayOf(), 69), bytes.toFloat() / 1024 / 1024 / 1024)
            }

            bytes < 1000L * 1024 * 1024 * 1024 -> {
                @Suppress("MagicNumber")
                String.format(locale, NativeStringDecoder.decode(byteArrayOf(), 48), (bytes.toFloat() / 1024 / 1024 / 1024).toInt())
            }
            else -> {
                @Suppress("MagicNumber")
                String.format(locale, NativeStringDecoder.decode(byteArrayOf(), 115), bytes.toFloat() / 1024 / 1024 / 1024 / 1024)
            }
        }
    }

    /** The size's number and unit under the names the clean pages call them by. */
    @JvmName("formatFileSizeSimpleOf")
    fun Long.formatFileSizeSimple(): String = formatFileSizeSimple(this)

    @JvmName("sizeUnitOf")
    fun Long.sizeUnit(): String = sizeUnit(this)

    /**
     * formatNumber and formatUnit form a pair, giving the number from formatFileSizeSimple and the
     * unit from sizeUnit.
     */
    fun formatNumber(bytes: Long): String = formatFileSizeSimple(bytes)

    fun formatUnit(bytes: Long): String = sizeUnit(bytes)

    fun formatDuration(bytes: Long): String = formatFileSize(bytes)

    fun sizeUnit(bytes: Long): String {
        // These bounds are the points where formatFileSizeSimple moves to the next divisor, so the
        // unit matches the number for the same input. Example: 1,500,000 bytes is past 1000 × 1024
        // = 1,024,000 and takes the third string.
        return when {
            bytes < 1000 -> NativeStringDecoder.decode(byteArrayOf(), 53)
            bytes < 1000 * 1024 -> NativeStringDecoder.decode(byteArrayOf(), 255)
            bytes < 1000 * 1024 * 1024 -> NativeStringDecoder.decode(byteArrayOf(), 19)
            bytes < 1000L * 1024 * 1024 * 1024 -> StringDecoder.decode(byteArrayOf(), 178)
            else -> StringDecoder.decode(byteArrayOf(), 250)
        }
    }

    fun getFileMd5(filePath: String?): String {
        val sb = StringBuilder()
        try {
            val inputStream = FileInputStream(File(filePath))
            // The algorithm name is decoded at runtime; an unknown name raises
            // NoSuchAlgorithmException, which is caught below.
            val digest = MessageDigest.getInstance(NativeStringDecoder.decode(byteArrayOf(107, 15, 56), 123))
            // Reads in 10 KiB chunks and feeds the digest only the count actually read, so a short
            // final chunk adds no stale bytes.
            val byteBuffer = ByteArray(1024 * 10)
            inputStream.use {
                while (true) {
                    val read = inputStream.read(byteBuffer)
                    if (read == -1) break
                    digest.update(byteBuffer, 0, read)
                }
            }
            val bytes = digest.digest()
            for (byte in bytes) {
                @Suppress("UNUSED_VARIABLE") val table = ByteConstants.BYTES
                // Masking with 0xFF turns negative bytes into 0–255. Single digits get a leading
                // zero so each byte is two characters: -1 gives "ff" and 10 gives "0a".
                val hex = Integer.toHexString(byte.toInt() and 0xFF)
                if (hex.length == 1) {
                    sb.append("0").append(hex)
                } else {
                    sb.append(hex)
                }
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Every caught failure happens before the hex loop, so errors yield an empty string, never
        // a partial hash.
        return sb.toString()
    }

    fun fileExists(context: Context, path: String): Boolean {
        // A null or empty path fails here, before the content-URI probe.
        val file = toFile(path) ?: return false
        // The filesystem check runs first; the resolver is asked only when nothing exists at that
        // path.
        return file.exists() || uriExists(context, path)
    }

    fun fileExistsAt(context: Context, file: File): Boolean {
        // A missing File is retried through its absolute path, so fileExists checks exists() again
        // and then runs the URI probe.
        return if (file.exists()) true else fileExists(context, file.absolutePath)
    }

    fun toFile(path: String?): File? {
        // Null and empty strings both map to null, which each String overload then handles like a
        // null File.
        return if (path != null && path.isNotEmpty()) File(path) else null
    }

    fun isExistingFile(file: File?): Boolean {
        return file != null && file.exists() && file.isFile
    }

    fun isExistingFile(path: String?): Boolean {
        return isExistingFile(toFile(path))
    }

    fun isExistingDir(path: String?): Boolean {
        return isExistingDirectory(toFile(path))
    }

    fun sizeOf(file: File?): Long {
        if (file == null) return 0
        // A missing path is not a directory, so it reaches fileSize and yields 0.
        return if (file.isDirectory) dirSize(file) else fileSize(file)
    }

    fun sizeOf(path: String?): Long {
        return sizeOf(toFile(path))
    }

    fun clearDirectory(path: String?): Boolean {
        return clearDirectory(toFile(path))
    }

    fun clearFilesOnly(path: String?): Boolean {
        return clearFilesOnly(toFile(path))
    }

    fun deleteWithFilter(path: String?, filter: FileFilter?): Boolean {
        return deleteFiltered(toFile(path), filter)
    }

    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    fun deletePath(path: String?): Boolean = delete(path)

    fun getCachePath(basePath: String): String {
        // Built from two decoded segments and basePath, each followed by the separator, then
        // passed to TextBuilder.complete; it does not consult external storage.
        val builder = StringBuilder().append(NativeStringDecoder.decode(byteArrayOf(), 58))
            .append(File.separatorChar).append(NativeStringDecoder.decode(byteArrayOf(), 194))
            .append(File.separatorChar).append(basePath).append(File.separatorChar)
        return TextBuilder.complete(byteArrayOf(), 140, builder)
    }

    fun getExternalStoragePath(): String {
        var externalStorageDir = ""
        @Suppress("DEPRECATION")
        if (Environment.getExternalStorageState() == StringDecoder.decode(byteArrayOf(), 175)) {
            externalStorageDir = Environment.getExternalStorageDirectory().absolutePath
        }
        return externalStorageDir
    }

    fun getStorageRoot(): String {
        val external = getExternalStoragePath()
        val storageRoot = if (external.isNotEmpty()) {
            val builder = TextBuilder.newBuilder(external).append(File.separatorChar)
                .append(StringDecoder.decode(byteArrayOf(), 126)).append(File.separatorChar)
            // TextBuilder.finish turns external + separator + decoded segment + separator into the
            // returned root.
            TextBuilder.finish(byteArrayOf(), 94, builder)
        } else ""
        return storageRoot
    }

    /**
     * Delete
     * 删除
     *
     * @param file 文件
     * @return boolean
     */
    fun delete(file: File?): Boolean {
        if (file == null) return false
        // A missing path reports isDirectory false and goes to deleteFile, which returns true;
        // null is the only input that returns false before any disk check.
        return if (file.isDirectory) {
            deleteDir(file)
        } else {
            deleteFile(file)
        }
    }

    fun copyFile(sourceFilePath: String, targetFilePath: String): Boolean {
        try {
            val sourceFile = File(sourceFilePath)
            // Missing, non-regular or unreadable sources return false before any output stream is
            // opened, so the target is neither created nor truncated in those cases.
            if (!sourceFile.exists()) {
                return false
            } else if (!sourceFile.isFile) {
                return false
            } else if (!sourceFile.canRead()) {
                return false
            }
            val fis = FileInputStream(sourceFilePath)
            // FileOutputStream creates the target or truncates an existing one; a missing parent
            // directory makes it throw, and the catch below turns that into false.
            val fos = FileOutputStream(targetFilePath)
            val bt = ByteArray(1024)
            var tempChar: Int
            // Copies up to 1024 bytes at a time and writes only the count just read.
            while ((fis.read(bt).also { tempChar = it }) != -1) {
                fos.write(bt, 0, tempChar)
            }
            // 关闭输入输出流
            fis.close()
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            // Any exception during the copy, including I/O errors partway through, is logged and
            // reported as false; the target may already hold partial data then.
            Logger2.logInfo(
                NativeStringDecoder.decode(byteArrayOf(), 67),
                StringDecoder.decode(byteArrayOf(), 167) + e.message
            )
            return false
        }
        return true
    }

    class AcceptAllFilter : FileFilter {
        /**
         * Used by clearDirectory so that every child is selected.
         */
        override fun accept(pathname: File?): Boolean {
            return true
        }
    }

    class FileOnlyFilter : FileFilter {
        override fun accept(pathname: File): Boolean {
            // Selects regular files only; directories are rejected, so deleteFiltered leaves them
            // in place.
            return pathname.isFile
        }
    }
}
