/*
 * Deletes recycled entries older than seven days on the IO dispatcher. It reads every stored item,
 * then removes the file at each stale item's originalPath along with its repository record. If any
 * items were removed, it reports their count. The work runs in GlobalScope, so execute returns
 * before it finishes.
 */
package app.cache.task

import app.battery.common.FileStorage
import app.battery.common.ViewModelFactory
import app.file.io.FileUtils2
import app.kv.store.ActionReporter
import app.logging.Logger2
import app.selection.command.Command
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CacheCleanupTask() : Command {

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 64)
    }

    /**
     * 清理回收时间超过 7 天的条目：删除文件并移除对应的数据库记录。
     *
     * @return 始终返回 true
     */
    override fun execute(): Boolean {
        val dbRepository = ViewModelFactory.ViewModelFactoryProvider.itemRepository()

        GlobalScope.launch(Dispatchers.IO) {
            val items = dbRepository.getItemsNow()
            Logger2.logInfo(NativeStringDecoder.decodeString(byteArrayOf(), 70), NativeStringDecoder.decodeString(byteArrayOf(), 172) + items.size)

            var totalSuccess = 0
            items.forEach {
                // The check is strict, so an item whose daysSince value is exactly 7 is kept.
                if (FileStorage.daysSince(it.recycledTime) > 7) {
                    Logger2.logInfo(StringDecoder.decodeString(byteArrayOf(), 230), StringDecoder.decodeString(byteArrayOf(), 31) + it.originalPath)
                    // The counter goes up before the delete calls, so it counts stale items found,
                    // not confirmed deletions.
                    totalSuccess += 1
                    FileUtils2.delete(it.originalPath)
                    dbRepository.delete(it)
                }
            }

            if (totalSuccess > 0) {
                ActionReporter.reportSearch(totalSuccess.toString())
            }
        }
        // Returned at once, so true says nothing about whether any deletion happened.
        return true
    }
}
