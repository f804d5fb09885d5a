/*
 * Resolves app-specific storage paths from the package name. Each getter creates the base
 * directory when it is absent, then returns that base with a decoded suffix appended, so callers
 * get a path whose parent directory exists.
 */
package app.storage.util

import app.binding.generated.AppSdk
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import java.io.File

object AppDirs {
    @JvmField
    val DEFAULT_DIR_NAME = StringDecoder.decode(byteArrayOf(), 78)

    // Builds the directory path, creates it when missing and returns it with a suffix appended.
    fun getDataDirPath(): String {
        val path = FileUtils.getAppFilePath(AppSdk.getPackageName()) +
                StringDecoder.decode(byteArrayOf(), 10)
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        // Only the part before this suffix is created above. The appended segment is never made
        // into a directory here.
        return path + NativeStringDecoder.decodeString(byteArrayOf(), 131)
    }

    /**
     * Same pattern as getDataDirPath, except that the base comes straight from
     * FileUtils.getAppSubPath with no decoded segment added before creation.
     */
    fun getCacheDirPath(): String {
        val path = FileUtils.getAppSubPath(AppSdk.getPackageName())
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        return path + NativeStringDecoder.decodeString(byteArrayOf(), 118)
    }
}
