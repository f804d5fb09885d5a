/*
 * Builds file-system paths under the device's external storage, and answers questions about files
 * and directories on disk: existence, size, deletion, copying and a hex digest of a file's
 * content. Each path builder returns an empty string when external storage is unavailable, except
 * getAppSubDirPath, which never checks. Existence checks fall back to opening the path as a
 * content URI on Android Q and later. The name predicates compare a name, ignoring case, against
 * fixed decoded strings, and isReservedName combines four of those groups.
 */
package app.storage.util

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.util.text.builder.TextBuilder
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import shared.constants.ByteConstants
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object FileUtils {

    /**
     * Returns "" when getExternalStoragePath is empty. Otherwise it joins the storage root, a
     * separator, a decoded segment and another separator, and passes the builder to
     * TextBuilder.buildWithSuffix for the final string.
     */
    fun getAppRootPath(): String {
        val root = getExternalStoragePath()
        return if (root.isNotEmpty()) {
            val builder = TextBuilder.start(root).append(File.separatorChar)
                .append(StringDecoder.decode(byteArrayOf(), 221)).append(File.separatorChar)
            TextBuilder.buildWithSuffix(byteArrayOf(), 42, builder)
        } else {
            ""
        }
    }

    /**
     * Extends getAppRootPath with subPath and a trailing separator, then finishes with
     * TextBuilder.buildWithTrailer. An empty root gives "", whatever subPath is.
     */
    fun getAppSubPath(subPath: String): String {
        val root = getAppRootPath()
        return if (root.isNotEmpty()) {
            val builder = TextBuilder.start(root).append(File.separatorChar)
                .append(subPath).append(File.separatorChar)
            TextBuilder.buildWithTrailer(byteArrayOf(), 69, builder)
        } else {
            ""
        }
    }

    /**
     * Unlike the other builders, this returns the builder's toString directly, with no trailing
     * separator after fileName.
     */
    fun getAppFilePath(fileName: String): String {
        val root = getAppRootPath()
        return if (root.isNotEmpty()) {
            TextBuilder.start(root).append(File.separatorChar).append(fileName).toString()
        } else {
            ""
        }
    }

    /**
     * This path starts from decoded segments, not from getAppRootPath, so it is built even when
     * external storage is unavailable.
     */
    fun getAppSubDirPath(subPath: String): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 118)).append(File.separatorChar)
            .append(NativeStringDecoder.decode(byteArrayOf(), 211)).append(File.separatorChar).append(subPath)
            .append(File.separatorChar)
        return TextBuilder.buildWithSuffix(byteArrayOf(), 2, builder)
    }

    /**
     * Returns the object itself, so callers that expect an instance accessor can use it.
     */
    val instance: FileUtils
        get() = this

    /** [getExternalStoragePath] as the scanners read it. */
    val externalStoragePath: String
        /**
         * The getter is renamed on the JVM because a property named externalStoragePath would
         * otherwise compile to a getExternalStoragePath() method that clashes with the function of
         * the same name.
         */
        @JvmName("externalStoragePathValue") get() = getExternalStoragePath()

    fun getExternalStoragePath(): String {
        var externalStoragePath = ""
        // The path is used only when the storage state equals the decoded string. Any other state
        // leaves the result as "".
        if (StringDecoder.decode(byteArrayOf(), 175).equals(Environment.getExternalStorageState())) {
            externalStoragePath = Environment.getExternalStorageDirectory().absolutePath
        }
        return externalStoragePath
    }

    /**
     * Streams the file through a MessageDigest named by a decoded string and returns the digest as
     * lowercase hex. A null path, a missing file, an unknown algorithm or a read error all print
     * the stack trace and return "".
     */
    fun getFileMd5(path: String?): String {
        var md5: String = ""
        try {
            val dataSource = FileInputStream(File(path))
            val md5Builder = MessageDigest.getInstance(NativeStringDecoder.decode(byteArrayOf(), 191))
            val buf = ByteArray(10240)
            var len: Int
            dataSource.use {
                // Only the first len bytes of buf are fed to the digest, because the last read
                // usually fills the buffer only partly.
                while (dataSource.read(buf).also { len = it } != -1) {
                    md5Builder.update(buf, 0, len)
                }
            }
            val bytes: ByteArray = md5Builder.digest()
            val sb = StringBuilder()
            for (b in bytes) {
                val byteTable = ByteConstants.BYTES
                // Masking with 0xFF makes negative bytes positive. For example, byte -1 becomes
                // 255, which is "ff", and byte 10 becomes "a", which is one character and so gets
                // the prefix below.
                var tmpStr = Integer.toHexString(b.toInt() and 0XFF)
                if (tmpStr.length == 1) {
                    tmpStr = NativeStringDecoder.decode(byteArrayOf(), 125) + tmpStr
                }
                sb.append(tmpStr)
            }
            md5 = sb.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return md5
    }

    fun isExistingDirectory(file: File?): Boolean {
        return file != null && file.exists() && file.isDirectory
    }

    fun isFile(path: String?): Boolean {
        return isRegularFile(toFile(path))
    }

    fun isRegularFile(file: File?): Boolean {
        return file != null && file.exists() && file.isFile
    }

    /**
     * A null or empty path is false at once. Otherwise the path counts as existing if it exists as
     * a file, or if it opens as a content URI.
     */
    fun pathExists(context: Context, path: String): Boolean {
        val file = toFile(path) ?: return false
        return file.exists() || canOpenContentUri(context, path)
    }

    /**
     * Checks the File first, then falls back to pathExists with its absolute path, which adds the
     * content URI attempt.
     */
    fun fileExists(context: Context, file: File): Boolean {
        return if (file.exists()) true else pathExists(context, file.absolutePath)
    }

    /**
     * Copies byte by byte through a 1 KB buffer. It returns false when the source is not a
     * readable regular file, and false on any exception. An existing file at newPath is
     * overwritten.
     */
    fun copyFile(oldPath: String, newPath: String): Boolean {
        return try {
            var byteread = 0
            val oldFile = File(oldPath)
            if (oldFile.exists() && oldFile.isFile && oldFile.canRead()) {
                val inStream: InputStream = FileInputStream(oldPath) //读入原文件
                val fs = FileOutputStream(newPath)
                val buffer = ByteArray(1024)
                while (inStream.read(buffer).also { byteread = it } != -1) {
                    fs.write(buffer, 0, byteread)
                }
                inStream.close()
                fs.flush()
                fs.close()
                true
            } else {
                false
            }
        } catch (ignored: Exception) {
            false
        }
    }

    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    /**
     * A path that does not exist reaches deleteFileIfExists and returns true, so deleting
     * something already absent counts as success.
     */
    fun delete(file: File?): Boolean {
        if (file == null) return false
        return if (file.isDirectory) {
            deleteRecursively(file)
        } else {
            deleteFileIfExists(file)
        }
    }

    private fun deleteFileIfExists(file: File?): Boolean {
        // Returns true when the file is absent. It returns false for anything that exists but is
        // not a regular file, and for a failed delete.
        return file != null && (!file.exists() || file.isFile && file.delete())
    }

    /**
     * Deletes depth-first and stops at the first child that cannot be removed, returning false and
     * leaving the rest in place. Children that are neither files nor directories are skipped,
     * which makes the final delete of this directory fail.
     */
    private fun deleteRecursively(file: File?): Boolean {
        if (file == null) return false

        if (!file.exists()) return true
        if (!file.isDirectory) return false

        // listFiles returns null on an I/O error, and then no children are removed before the
        // directory delete is attempted.
        val children = file.listFiles()
        if (children != null && children.isNotEmpty()) {
            for (child in children) {
                if (child.isFile) {
                    if (!child.delete()) return false
                } else if (child.isDirectory && !deleteRecursively(child)) {
                    return false
                }
            }
        }
        return file.delete()
    }

    fun getSizeByPath(path: String?): Long {
        return getSize(toFile(path))
    }

    /**
     * Directories are summed recursively, regular files give their length, and null or missing
     * paths give 0. For example, a directory holding files of 100 and 250 bytes and a subdirectory
     * with a 50-byte file gives 400.
     */
    fun getSize(file: File?): Long {
        if (file == null) return 0L
        return if (file.isDirectory) getDirectorySize(file) else getFileSizeIfFile(file)
    }

    private fun getDirectorySize(dir: File): Long {
        if (!isExistingDirectory(dir)) return 0L
        var total = 0L
        val children = dir.listFiles()
        if (children != null && children.isNotEmpty()) {
            for (child in children) {
                // Children that are not directories add their length() directly. length() is 0 for
                // a child that vanished in the meantime.
                total += if (child.isDirectory) getDirectorySize(child) else child.length()
            }
        }
        return total
    }

    private fun getFileSizeIfFile(file: File?): Long {
        return if (file != null && isRegularFile(file)) file.length() else 0L
    }

    /**
     * Treats null and "" alike as no file, which every public path-taking method here turns into
     * false or 0.
     */
    private fun toFile(path: String?): File? {
        return if (path.isNullOrEmpty()) null else File(path)
    }

    private fun canOpenContentUri(context: Context, path: String): Boolean {
        // Before Q the content resolver is never consulted, so only plain file existence counts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false
        }
        var afd: AssetFileDescriptor? = null
        return try {
            // The path is parsed as a URI and opened with a mode given by a decoded string. A
            // FileNotFoundException means the URI is not there.
            afd = context.contentResolver.openAssetFileDescriptor(
                Uri.parse(path),
                NativeStringDecoder.decode(byteArrayOf(), 191)
            )
            afd != null
        } catch (ignored: FileNotFoundException) {
            false
        } finally {
            // The descriptor is closed in finally, so a successful probe does not leak it. A
            // failure to close is ignored.
            if (afd != null) {
                try {
                    afd.close()
                } catch (ignored: IOException) {
                }
            }
        }
    }

    /**
     * Each of these predicates matches whole names, ignoring case, and does no trimming or path
     * splitting.
     */
    fun isInternalName(name: String): Boolean {
        return name.equals(StringDecoder.decode(byteArrayOf(), 120), true) || name.equals(
            StringDecoder.decode(byteArrayOf(), 113),
            true
        ) || name.equals(
            StringDecoder.decode(byteArrayOf(), 87),
            true
        ) || name.equals(StringDecoder.decode(byteArrayOf(), 185), true)
    }

    fun isStandardDirName(name: String): Boolean {
        return name.equals(NativeStringDecoder.decode(byteArrayOf(), 105), true) || name.equals(
            StringDecoder.decode(byteArrayOf(), 85),
            true
        ) || name.equals(
            StringDecoder.decode(byteArrayOf(), 62),
            true
        ) || name.equals(NativeStringDecoder.decode(byteArrayOf(), 34), true)
    }

    fun isKnownDirName(name: String): Boolean {
        return name.equals(
            NativeStringDecoder.decode(byteArrayOf(), 121), true
        )
    }

    fun isExactName(name: String): Boolean {
        return name.equals(NativeStringDecoder.decode(byteArrayOf(), 37), true)
    }

    fun isKnownName(name: String): Boolean {
        return name.equals(NativeStringDecoder.decode(byteArrayOf(), 173), true) || name.equals(
            NativeStringDecoder.decode(byteArrayOf(), 242),
            true
        ) || name.equals(NativeStringDecoder.decode(byteArrayOf(), 199), true) || name.equals(
            NativeStringDecoder.decode(byteArrayOf(), 23),
            true
        ) || name.equals(StringDecoder.decode(byteArrayOf(), 82), true) || name.equals(
            StringDecoder.decode(byteArrayOf(), 180),
            true
        ) || name.equals(
            NativeStringDecoder.decode(byteArrayOf(), 214),
            true
        ) || name.equals(
            NativeStringDecoder.decode(byteArrayOf(), 16),
            true
        ) || name.equals(NativeStringDecoder.decode(byteArrayOf(), 99), true)
    }

    /**
     * isKnownName is not part of this check, so its names are not treated as reserved here.
     */
    fun isReservedName(name: String): Boolean {
        return isStandardDirName(name) || isInternalName(name) || isExactName(name) || isKnownDirName(
            name
        )
    }
}
