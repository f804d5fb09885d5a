/*
 * Deletes media chosen through a Command.ValueHolder. For a single SyncRecord, execute first
 * copies the file named by summary into the app cache directory. Only after that does it ask
 * MediaStoreGallery or VideoStore, chosen by hasSpecialPrefix, to delete the record. On SUCCESS it
 * inserts a RecycledItem pointing at the copy and forwards the result. On confirmation or
 * permission results it forwards the result and deletes the copy. A list of records goes to one
 * batch delete request with no copy and no RecycledItem. CANCEL never reaches the optional
 * callback.
 */
package app.cache.task

import android.content.Context
import app.battery.common.FileStorage
import app.battery.common.ViewModelFactory
import app.file.io.FileUtils2 as FileUtils
import app.gallery.mediastore.MediaStoreGallery
import app.gallery.mediastore.VideoStore
import app.logging.Logger2
import app.recycle.model.RecycledItem
import app.selection.command.Command
import app.sync.model.ActionResult
import app.sync.model.SyncRecord
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

class CacheEntryTask(
    private val task: Command.ValueHolder,
    var context: Context,
    var callback: ((ActionResult) -> Unit)? = null
)
    : Command {

    companion object {
        @JvmField
        val LOG_TAG = StringDecoder.decodeString(byteArrayOf(), 57)
    }

    /**
     * This is the batch path: one delete request covers all records.
     */
    private fun processList(files: List<SyncRecord>, callback: (ActionResult) -> Unit) {
        MediaStoreGallery().requestDeleteItems(context, files, callback)
    }

    /**
     * Records with hasSpecialPrefix go to MediaStoreGallery and all others go to VideoStore. Both
     * report through the same callback.
     */
    private fun dispatchEntry(entry: SyncRecord, callback: (ActionResult) -> Unit) {
        if (entry.hasSpecialPrefix()) {
            MediaStoreGallery().deleteItem(context, entry, callback)
        }
        else {
            VideoStore().deleteVideo(context, entry, callback)
        }
    }

    /**
     * Joins the cache directory with the name from getFileName; e.g. cache dir "/c" and name
     * "x.mp4" give "/c/x.mp4". Returns null when no cache directory is available. Sources with the
     * same file name map to the same path.
     */
    private fun buildFilePath(filePath: String): String? {
        val cacheDir = FileStorage.getAppCacheDir() ?: return null
        val path = cacheDir.absolutePath + "/" +
                FileStorage.getFileName(filePath)
        return path
    }

    override fun execute(): Boolean {
        // 第一步：记录日志
        Logger2.logInfo(NativeStringDecoder.decodeString(byteArrayOf(), 241), StringDecoder.decodeString(byteArrayOf(), 3))
        val value = task.value
        when (value) {
            is SyncRecord -> {
                val summary = value.summary
                if (summary != null) {
                    // 第二步：构建文件下次删除的路径
                    val filePath = buildFilePath(summary)
                    // With no cache directory, nothing is copied or deleted, and execute still
                    // returns true.
                    if (filePath == null) {
                        return true
                    }

                    Logger2.logInfo(NativeStringDecoder.decodeString(byteArrayOf(), 197), StringDecoder.decodeString(byteArrayOf(), 92) + filePath)

                    // 复制文件到下次删除的路径
                    val success = FileStorage.copyFile(value.summary!!, filePath)

                    Logger2.logInfo(NativeStringDecoder.decodeString(byteArrayOf(), 145), NativeStringDecoder.decodeString(byteArrayOf(), 86) + success)

                    // Deletion is requested only after a successful copy, so a failed copy leaves
                    // the source untouched.
                    if (success) {
                        // 保存文件的记录到下次删除的数据库
                        dispatchEntry(value, { result ->
                            when (result) {
                                ActionResult.SUCCESS -> {
                                    // The type tag is checked in order: special prefix first, then
                                    // hasPrefix, otherwise null.
                                    val fileType: String? = if (value.hasSpecialPrefix()) {
                                        NativeStringDecoder.decodeString(byteArrayOf(), 201)
                                    }
                                    else if (value.hasPrefix()) {
                                        NativeStringDecoder.decodeString(byteArrayOf(), 34)
                                    }
                                    else null
                                    // Requires createdTime to be non-null, and the recycle time is
                                    // stamped with the current wall-clock millis.
                                    ViewModelFactory.ViewModelFactoryProvider.itemRepository().insert(
                                        RecycledItem(
                                            value.createdTime!!,
                                            filePath,
                                            value.size,
                                            fileType,
                                            System.currentTimeMillis()
                                        )
                                    )
                                    callback?.invoke(result)
                                }

                                // On cancel, the callback is not notified and the cache copy
                                // stays.
                                ActionResult.CANCEL -> {}
                                // The callback is told first, and then the cache copy made above
                                // is deleted.
                                ActionResult.REQUIRE_CONFIRM, ActionResult.NEEDS_USER_ACTION, ActionResult.PERMISSION_REQUIRED -> {
                                    callback?.invoke(result)
                                    FileUtils.deletePath(filePath)
                                }
                            }
                        })
                    }
                }
            }

            is List<*> -> {
                Logger2.logInfo(NativeStringDecoder.decodeString(byteArrayOf(), 213), StringDecoder.decodeString(byteArrayOf(), 99) + value)
                // This is an unchecked cast, so every element is taken to be a SyncRecord.
                processList(value as List<SyncRecord>, { result ->
                    when (result) {
                        ActionResult.SUCCESS -> {
                            callback?.invoke(result)
                        }

                        ActionResult.CANCEL -> {}
                        // These results are forwarded as they are, and there is no cleanup because
                        // this path made no copy.
                        ActionResult.REQUIRE_CONFIRM, ActionResult.NEEDS_USER_ACTION, ActionResult.PERMISSION_REQUIRED -> {
                            callback?.invoke(result)
                        }
                    }
                })
            }
        }
        // Returns true for every value type, including types neither branch handles.
        return true
    }
}
