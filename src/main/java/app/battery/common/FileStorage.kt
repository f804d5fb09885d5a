/*
 * Resolves a cache directory for the app and offers small file and path helpers. getAppCacheDir
 * goes through getPreferredCacheDir into resolveCacheDir, which tries an app-specific folder on
 * external storage first. It falls back to the context's cache directory, and then to a path built
 * from the package name. The external attempt runs only when the storage state matches a decoded
 * value and a decoded permission is granted. The remaining functions, for separators, file names,
 * copying, the DCIM path and day counts, share no state.
 */
package app.battery.common

import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import app.context.getAppContext
import app.logging.Logger2
import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.ceil
import kotlin.math.max

object FileStorage {
    /**
     * The 60f makes the product a Float: 1000 * 60 = 60,000, then * 60f = 3,600,000f, then * 24 =
     * 86,400,000f milliseconds per day.
     */
    private const val MILLIS_PER_DAY = 1000 * 60 * 60f * 24
    private val PRIVATE_TEXT = NativeStringDecoder.decodeString(byteArrayOf(),246)

    private const val SLASH = '/'
    private const val BACKSLASH = '\\'
    /**
     * Passes allowExternal = true, so the external-storage folder is attempted before the internal
     * fallbacks.
     */
    private fun getPreferredCacheDir(context: Context): File? {
        return this.resolveCacheDir(context, true)
    }

    /**
     * Builds four nested levels under the external storage root, the third being the package name,
     * and returns a further subdirectory inside them, or null when a directory cannot be made.
     */
    private fun createExternalCacheDir(context: Context): File? {
        var parentCacheFile = File(Environment.getExternalStorageDirectory(), StringDecoder.decode(byteArrayOf(),44))
        parentCacheFile = File(parentCacheFile, StringDecoder.decode(byteArrayOf(),64))
        val appDir = File(parentCacheFile, context.packageName)
        val cacheDir = File(appDir, NativeStringDecoder.decodeString(byteArrayOf(),51))
        // An existing folder skips marker creation and only ensures the target subdirectory.
        if (cacheDir.exists()) {
            val targetDir = File(cacheDir, StringDecoder.decode(byteArrayOf(),129))
            if (!targetDir.exists() && !targetDir.mkdirs()) {
                Logger2.logInfo(StringDecoder.decode(byteArrayOf(),97), NativeStringDecoder.decodeString(byteArrayOf(),21))
                return null
            }
            return targetDir
        }
        // Returning null here lets resolveCacheDir fall back to context.cacheDir.
        if(!cacheDir.mkdirs()) {
            Logger2.logInfo(StringDecoder.decode(byteArrayOf(),17), NativeStringDecoder.decodeString(byteArrayOf(),13))
            return null
        }
        // Marker file created once, when the directory is first made
        try {
            val markerFile = File(cacheDir, StringDecoder.decode(byteArrayOf(),141))
            markerFile.createNewFile()
        } catch (e: IOException) {
            Logger2.logInfo(StringDecoder.decode(byteArrayOf(),125), NativeStringDecoder.decodeString(byteArrayOf(),18))
        }
        val targetDir = File(cacheDir, StringDecoder.decode(byteArrayOf(),129))
        if (!targetDir.exists() && !targetDir.mkdirs()) {
            Logger2.logInfo(StringDecoder.decode(byteArrayOf(),97), NativeStringDecoder.decodeString(byteArrayOf(),21))
            return null
        }
        return targetDir
    }

    private fun resolveCacheDir(context: Context, allowExternal: Boolean): File? {
        var parent: File? = null
        if (allowExternal && isExternalStorageMounted() && hasStoragePermission(context)) {
            parent = createExternalCacheDir(context)
        }

        if (parent == null) {
            parent = context.cacheDir
        }
        // This last resort builds only a File for the path and does not create it on disk.
        if (parent == null) {
            val parentPath =
                TextBuilder.decode(byteArrayOf(),143, StringBuilder().append(NativeStringDecoder.decodeString(byteArrayOf(),159)).append(context.packageName))
            Logger2.logInfo(
                NativeStringDecoder.decodeString(byteArrayOf(),130),
                String.format(NativeStringDecoder.decodeString(byteArrayOf(),23), parentPath)
            )
            parent = File(parentPath)
        }
        return parent
    }

    private fun hasStoragePermission(context: Context): Boolean {
        val perm =
            context.checkCallingOrSelfPermission(StringDecoder.decode(byteArrayOf(),176))
        return perm == PackageManager.PERMISSION_GRANTED
    }

    private fun isExternalStorageMounted(): Boolean {
        var state: String? = ""
        try {
            // A NullPointerException from the platform call is swallowed, so the comparison below
            // runs instead of crashing.
            state = Environment.getExternalStorageState()
        } catch (_: NullPointerException) {
        }
        return NativeStringDecoder.decodeString(byteArrayOf(),211) == state
    }
    /**
     * Takes the larger of both separator indexes, so mixed paths work: "a/b\\c" gives max(1, 3) =
     * 3. A null path or one with no separator gives -1.
     */
    fun lastPathSeparatorIndex(path: String?): Int {
        if (path == null) return -1
        return max(path.lastIndexOf(SLASH), path.lastIndexOf(BACKSLASH))
    }
    fun copyFile(source: String, destination: String): Boolean {
        return try {
            // Returns false before opening streams unless the source is an existing, readable
            // regular file.
            val sourceFile = File(source).takeIf { it.exists() && it.isFile && it.canRead() } ?: return false
            
            val inputStream = FileInputStream(sourceFile)
            // FileOutputStream creates or truncates the destination, and copying runs in 1024-byte
            // chunks.
            val outputStream = FileOutputStream(destination)
            
            val buffer = ByteArray(1024)
            var length: Int
            while (inputStream.read(buffer).also { length = it } != -1) {
                outputStream.write(buffer, 0, length)
            }
            
            inputStream.close()
            outputStream.flush()
            outputStream.close()
            
            true
        } catch (e: Exception) {
            Logger2.logInfo(NativeStringDecoder.decodeString(byteArrayOf(),249),NativeStringDecoder.decodeString(byteArrayOf(),249)+ e.message)
            false
        }
    }
    fun getDcimPath(): String{
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
    }

    fun getAppCacheDir() : File? {
        return getPreferredCacheDir(getAppContext())
    }
    /**
     * Partial days round up, so 129,600,000 ms elapsed gives 1.5, and ceil makes that 2. A null
     * timestamp gives 0.
     */
    fun daysSince(timestamp: Long?) : Int {
        if (timestamp == null) {
            return 0
        } else {
            return ceil((System.currentTimeMillis() - timestamp) / MILLIS_PER_DAY.toDouble()).toInt()
        }
    }

    /**
     * When there is no separator the index is -1, so substring(0) returns the whole path. A path
     * ending in a separator yields an empty name.
     */
    fun getFileName(path:String?) : String? {
        if (path == null) return null
        return path.substring(lastPathSeparatorIndex(path) + 1)
    }

    /**
     * Public, unlike the other decoded constants, and decoded once when the object is initialized.
     */
    val SHARED_TEXT = StringDecoder.decode(byteArrayOf(),130)
    private val INTERNAL_TEXT = StringDecoder.decode(byteArrayOf(),157)

}
