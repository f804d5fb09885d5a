package app.analytics.facade

import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import app.crash.AppLog2
import app.data.battery.TrackInfo
import app.file.io.FileUtils2
import app.file.io.PackageUtils2
import app.text.concat.StringConcat
import app.common.text.codec.strings.StringDecoder
import app.ui.base2.AppHolder
import com.y.nativecodec.NativeStringDecoder
import java.io.File
import java.io.FileFilter

object FileScanner {
    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 204)

    /**
     * Returns null when the path is missing or is not a regular file, logging the path first;
     * otherwise label, icon and package name all come from the same path through PackageUtils2,
     * and the caller-supplied size is formatted for display.
     */
    private fun buildTrackFromPath(path: String, size: Long, duration: Long): TrackInfo? {
        val file = File(path)
        if (!file.exists() || !file.isFile) {
            val builder = StringBuilder()
            StringConcat.appendDecoded(byteArrayOf(), 120, builder, path)
            AppLog2.logDebug(
                NativeStringDecoder.decode(byteArrayOf(), 89),
                builder.append(NativeStringDecoder.decode(byteArrayOf(), 203)).toString()
            )
            return null
        }

        val title = PackageUtils2.getAppLabelFromPath(AppHolder.getApplication(), path)
        val icon = PackageUtils2.getAppIconFromPath(AppHolder.getApplication(), path)
        val packageName = PackageUtils2.getPackageNameFromPath(AppHolder.getApplication(), path)
        // Both the raw byte count and its formatted text go into TrackInfo, so the numeric size is
        // kept next to its display form.
        val formattedSize = FileUtils2.formatFileSize(size).toString()


        return TrackInfo(title, packageName, path, duration, icon, size, formattedSize)
    }


    /**
     * 从目录开始递归收集所有文件
     *
     * @param result 保存最终文件列表
     * @param target 待扫描文件或目录
     */
    private fun collectFiles(result: MutableList<File>, target: File?, filter: FileFilter) {
        // Depth-first walk: a null or nonexistent target adds nothing, and a file is added
        // unconditionally, because the filter only decides which children of a directory are
        // visited.
        if (target == null || !target.exists()) return
        if (target.isFile) {
            result.add(target)
            return
        }
        // listFiles returns null on an I/O error or when the target cannot be listed; such a
        // directory then contributes nothing instead of throwing.
        val children = target.listFiles(filter)
        if (children != null) {
            for (file in children) {
                collectFiles(result, file, filter)
            }
        }
    }

    /**
     * Unlike buildTrackFromPath, this does no existence check and reads size and modification time
     * directly from the File, so a file removed after collection yields length 0 and lastModified
     * 0.
     */
    private fun buildTrackInfo(file: File): TrackInfo {
        val title = PackageUtils2.getAppLabelFromPath(AppHolder.getApplication(), file.path)
        val icon = PackageUtils2.getAppIconFromPath(AppHolder.getApplication(), file.path)
        val packageName = PackageUtils2.getPackageNameFromPath(AppHolder.getApplication(), file.path)
        val dataTaken = file.length()
        val fileSize = FileUtils2.formatFileSize(file.length()).toString()

        return TrackInfo(
            title = title,
            subtitle = packageName,
            description = file.path,
            durationMs = file.lastModified(),
            icon = icon,
            sizeBytes = dataTaken,
            uri = fileSize
        )
    }

    /**
     * Queries the MediaStore Files collection with a decoded volume name and selection, and turns
     * each row into a TrackInfo via buildTrackFromPath. It returns null if the resolver gives no
     * cursor or an exception occurs before the list is created; an exception after that returns
     * the tracks gathered so far.
     */
    fun queryMediaTracks(): List<TrackInfo>? {
        var cursor: Cursor? = null
        var tracks: MutableList<TrackInfo>? = null
        try {
            val collection =
                MediaStore.Files.getContentUri(StringDecoder.decode(byteArrayOf(), 234))

            val selection =
                StringDecoder.decode(byteArrayOf(), 219)

            cursor = AppHolder.getApplication().contentResolver.query(
                collection,
                arrayOf(),
                selection,
                arrayOf(),
                null
            )

            if (cursor == null) {
                return null
            }

            AppLog2.logDebug(
                NativeStringDecoder.decode(byteArrayOf(), 139),
                NativeStringDecoder.decode(byteArrayOf(), 164) + cursor.count
            )
            tracks = mutableListOf()
            // getColumnIndexOrThrow throws if a column is absent; the catch below then returns the
            // empty list already created.
            val idColumn =
                cursor.getColumnIndexOrThrow(NativeStringDecoder.decode(byteArrayOf(), 41))
            val dataColumn = cursor.getColumnIndexOrThrow(NativeStringDecoder.decode(byteArrayOf(), 0))
            val sizeColumn = cursor.getColumnIndexOrThrow(NativeStringDecoder.decode(byteArrayOf(), 188))
            val dateColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 88))


            while (cursor.moveToNext()) {
                val id = cursor.getString(idColumn)
                val path: String = cursor.getString(dataColumn)
                val size = cursor.getLong(sizeColumn)
                val duration = cursor.getLong(dateColumn)
                AppLog2.logDebug(
                    NativeStringDecoder.decode(byteArrayOf(), 250),
                    StringDecoder.decode(byteArrayOf(), 222) + id + NativeStringDecoder.decode(byteArrayOf(), 106) +
                            path + NativeStringDecoder.decode(byteArrayOf(), 110) + size
                )

                // The date column value is scaled by 1000 before being passed as the duration,
                // e.g. 1,700 becomes 1,700,000; rows whose file no longer exists on disk are
                // dropped.
                val track = buildTrackFromPath(path, size, duration * 1000)
                if (track != null) tracks.add(track)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closing in finally releases the cursor on every exit path; after the early null
            // return it does nothing.
            cursor?.close()
        }

        return tracks
    }


    /**
     * 获取已安装应用信息
     *
     * @param context     Context
     * @param packageName 包名
     */
    fun getAppInfoPair(context: Context, packageName: String): Pair<String, Drawable>? {
        // Any failure, such as a package that is not installed, collapses to null, so callers
        // cannot tell a missing app from other errors.
        return try {
            val pm = context.packageManager
            val applicationInfo = pm.getApplicationInfo(packageName, 0)
            val appName = pm.getApplicationLabel(applicationInfo).toString()
            val icon = pm.getApplicationIcon(applicationInfo)
            Pair(appName, icon)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 查找应用的安装包
     *
     * @param context     Context
     * @param packageName 包名
     */
    fun getSourceDir(context: Context, packageName: String): String {
        val pm = context.packageManager
        // Only NameNotFoundException is caught and mapped to an empty string; other exceptions
        // from PackageManager reach the caller.
        return try {
            val applicationInfo = pm.getApplicationInfo(packageName, 0)
            val sourceDir = applicationInfo.sourceDir
            sourceDir
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Delegates to getAppInfoPair with the same arguments and the same null result on failure.
     */
    fun scanAppIcon(context: Context, packageName: String): Pair<String, Drawable>? =
        getAppInfoPair(context, packageName)

    /**
     * Delegates to getSourceDir, so an unknown package gives an empty string.
     */
    fun scanFilePath(context: Context, packageName: String): String = getSourceDir(context, packageName)


    /**
     * Accepts every directory so collectFiles can descend into it, and accepts a file only when
     * its name ends with suffix ignoring case, e.g. suffix ".txt" passes "NOTES.TXT"; a null entry
     * is rejected.
     */
    class SuffixFileFilter(val suffix: String) : FileFilter {
        override fun accept(file: File?): Boolean {
            if (file == null) return false
            if (file.isDirectory) return true
            var name = file.name
            return name.endsWith(suffix, true)
        }
    }

    /**
     * Collects matching files under the external storage root, then builds one TrackInfo per file
     * in collection order, logging each path; the result is never null and is empty when nothing
     * matches or the root does not exist.
     */
    fun scanTracks(): List<TrackInfo> {
        val files = mutableListOf<File>()
        collectFiles(
            files, File(
                FileUtils2.getExternalStoragePath()
            ), SuffixFileFilter(StringDecoder.decode(byteArrayOf(), 140))
        )
        return files.map {
            AppLog2.logDebug(
                StringDecoder.decode(byteArrayOf(), 138),
                StringDecoder.decode(byteArrayOf(), 13) + it.path
            )
            buildTrackInfo(it)
        }
    }

    fun delete(context: Context, packageName: String) {
        // Intentionally does nothing.
    }
}
