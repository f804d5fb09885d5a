/*
 * Turns stored clean records into per-package cache results, reading file sizes from external
 * storage. mergeWithKeys groups the records by package, puts a synthetic cache-directory record at
 * the head of each group and adds such a record for every requested key that has no group.
 * dispatchGroups then walks those groups in order, sizes each record's file under the external
 * storage path, and passes one ContentItem per package to the consumer. cancel and dispatchGroups
 * coordinate through the two flags below.
 */
package app.cache.files

import app.ui.base2.AppContextHolder
import app.logging.Logger2
import app.file.io.PackageUtils
import app.clean.util.function.ContentItem
import app.clean.util.function.MediaItem
import app.storage.files.CacheFileUtils
import app.data.room.entity.CleanEntity
import app.storage.util.FileUtils
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * File-cache scanning worker.
 */
object FileCacheScanner {

    /**
     * Checked before each package; clearing it stops the scan after the current package.
     */
    private val running = AtomicBoolean(true)
    /**
     * Set by cancel so that a cancel arriving before dispatchGroups starts makes that call return
     * without scanning.
     */
    private val cancelRequested = AtomicBoolean(false)
    @JvmField
    val label = NativeStringDecoder.decodeString(byteArrayOf(), 49)

    val instance: FileCacheScanner
        get() = this

    // ------------------------------------------------------------------ //
    // 内部
    // ------------------------------------------------------------------ //

    private fun CleanEntity.safeName(): String {
        val n = packageName
        // Null, empty or the decoded sentinel all become "", so such records share one group.
        return if (n.isNullOrEmpty() || n == StringDecoder.decodeString(byteArrayOf(), 43)) "" else n
    }

    /** 创建虚拟缓存文件记录 */
    private fun createRecord(pkg: String): CleanEntity {
        val appName = PackageUtils.getAppLabelByPackage(AppContextHolder.application, pkg).toString()
        return CleanEntity(
            0, pkg, appName, 1, 0,
            NativeStringDecoder.decodeString(byteArrayOf(), 70),
            FileUtils.getAppSubDirPath(pkg), "", 1
        )
    }

    /** 判断 DB 记录是否已包含缓存文件前缀 */
    private fun CleanEntity.matchesPrefix(): Boolean {
        // Null resolved names give false, so those records are kept in the group.
        val pkg = safeName()
        val prefix = FileUtils.getAppSubDirPath(pkg)
        val name = CacheFileUtils.resolveName(this)
        return name?.contains(prefix, ignoreCase = true) == true
    }

    /** 将 DB 记录转换为 MediaItem 模型 */
    private fun CleanEntity.toCacheFile(pkg: String, path: String, size: Long, groupType: Int): MediaItem {
        return MediaItem(
            pkg,
            junkType ?: 0,
            fileType ?: 0,
            "",
            desc ?: "",
            0L,
            size,
            path,
            progress = groupType
        )
    }

    /** 按包名分组，每组首条为虚拟缓存记录，已匹配缓存文件前缀的记录不再加入 */
    private fun List<CleanEntity>.groupByName(): MutableMap<String, MutableList<CleanEntity>> {
        // Insertion order is preserved, so dispatchGroups emits packages in the order they first
        // appear.
        val result = LinkedHashMap<String, MutableList<CleanEntity>>()
        for (info in this) {
            val pkg = info.safeName()
            val list = result.getOrPut(pkg) {
                // The synthetic record is created only for the first record of a package, whether
                // or not that record matches the prefix.
                arrayListOf(copyRecord(info))
            }
            // A record whose name already contains the package sub-directory is dropped, because
            // the synthetic head covers it. For example, with p/a under the sub-directory and p/b
            // outside it, the result is p to [synthetic, b].
            if (info.matchesPrefix()) continue
            list.add(info)
        }
        return result
    }

    /** 创建虚拟缓存记录 */
    private fun copyRecord(info: CleanEntity): CleanEntity {
        val name = info.safeName()
        return CleanEntity(
            0, name, info.appName, 1, 0,
            StringDecoder.decodeString(byteArrayOf(), 169),
            FileUtils.getAppSubDirPath(name), "", 1
        )
    }

    // ------------------------------------------------------------------ //
    // Public
    // ------------------------------------------------------------------ //

    /**
     * 确保每个 key 至少有一条记录。
     */
    fun mergeWithKeys(keys: List<String>, cached: List<CleanEntity>): Map<String, List<CleanEntity>> {
        val groups = cached.groupByName()
        for (key in keys) {
            // Existing groups are left unchanged. Groups whose package is not among the keys are
            // also kept.
            if (!groups.containsKey(key)) {
                groups[key] = arrayListOf(createRecord(key))
            }
        }
        return groups
    }

    fun cancel() {
        running.set(false)
        cancelRequested.set(true)
    }

    /** 文件缓存扫描主循环 */
    fun dispatchGroups(
        groups: Map<String, List<CleanEntity>>,
        filesGroupType: Int = -1,
        result: Consumer<ContentItem>
    ) {
        // Consumes a pending cancel and skips this scan.
        if (cancelRequested.get()) {
            cancelRequested.set(false)
            return
        }
        running.set(true)
        val storagePath = FileUtils.getExternalStoragePath()
        // Without a storage root no path can be resolved, so nothing is emitted.
        if (storagePath.isEmpty()) {
            Logger2.e(
                NativeStringDecoder.decodeString(byteArrayOf(), 191),
                NativeStringDecoder.decodeString(byteArrayOf(), 191)
            )
            return
        }

        for ((pkg, records) in groups) {
            if (!running.get()) break
            var appName = ""
            var totalSize = 0L
            val files = arrayListOf<MediaItem>()

            for (rec in records) {
                // The name comes from the first record, even when that record's file is skipped
                // later.
                if (appName.isEmpty()) appName = rec.appName ?: ""
                val rawName = CacheFileUtils.resolveName(rec)
                if (rawName.isNullOrEmpty()) continue
                val file = File(storagePath, rawName)
                if (!file.exists()) continue
                val size = FileUtils.getSize(file)
                // For example, file sizes of 0, 300 and 200 give two entries with a total of 500.
                if (size <= 0L) continue
                files.add(rec.toCacheFile(pkg, file.path, size, filesGroupType))
                totalSize += size
            }

            val icon = PackageUtils.getAppIcon(AppContextHolder.application, pkg)
            // Emitted even when no files were found; the total size is carried in the timestamp
            // field.
            result.accept(ContentItem(
                name = appName,
                description = pkg,
                icon = icon,
                timestamp = totalSize,
                entries = files,
                type = filesGroupType
            ))
        }
        // A cancel that stopped this scan is spent; it does not skip the next one
        if (!running.get()) cancelRequested.set(false)
    }
}
