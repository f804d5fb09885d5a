/*
 * Path helpers: locating the DCIM directory, copying one file to another path in fixed-size
 * chunks, and extracting the final name segment from a path that may use either slash style.
 */
package app.storage.util

import android.os.Environment
import app.logging.Logger2
import com.y.nativecodec.NativeStringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object PathUtils {
    private const val SLASH = '/'
    private const val BACKSLASH = '\\'

    /**
     * Takes whichever separator occurs later. For "a/b\c.txt", slash is 1 and backslash is 3, so
     * the result is 3. It returns -1 when the path is null or has no separator.
     */
    private fun lastSeparatorIndex(path: String?): Int {
        if (path == null) return -1
        val slash = path.lastIndexOf(SLASH)
        val backSlash = path.lastIndexOf(BACKSLASH)
        return Math.max(slash, backSlash)
    }

    fun getDcimPath(): String {
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        return dcim.absolutePath
    }

    /**
     * The input must be an existing, readable regular file, or the method returns false without
     * touching the output. FileOutputStream creates or truncates the output. Any exception is
     * logged and turns into false.
     */
    fun copyFile(input: String, output: String): Boolean {
        try {
            val inputTest = File(input)
            if (!inputTest.exists() || !inputTest.isFile || !inputTest.canRead()) return false
            val inputStream = FileInputStream(input)
            val outputStream = FileOutputStream(output)
            val buffer = ByteArray(1024)
            while (true) {
                val length = inputStream.read(buffer)
                if (-1 == length) break
                outputStream.write(buffer, 0, length)
            }
            inputStream.close()
            outputStream.flush()
            outputStream.close()
            return true
        } catch (e: Exception) {
            Logger2.logInfo(NativeStringDecoder.decodeString(byteArrayOf(), 78),
                NativeStringDecoder.decodeString(byteArrayOf(), 5) + e.message)
            return false
        }
    }

    /**
     * For "dir/x.png" the index is 3, giving "x.png". With no separator the index is -1, so the
     * whole string is returned.
     */
    fun getFileName(fullPath: String?): String? {
        if (fullPath == null) return null
        val index = lastSeparatorIndex(fullPath)
        return fullPath.substring(index + 1)
    }
}
