/*
 * Wraps a RecycledDao: three LiveData streams observe all items, items of kind KIND_IMAGE and
 * items of kind KIND_VIDEO, while the other methods pass straight through to the DAO.
 */
package app.cache.items

import androidx.lifecycle.LiveData
import app.common.text.codec.strings.StringDecoder
import app.recycle.model.RecycledItem
import app.recycled.dao.RecycledDao
import com.y.nativecodec.NativeStringDecoder

class ItemRepository(private val dao: RecycledDao) {

    val allItems: LiveData<List<RecycledItem>> = dao.observeAll()

    /**
     * Despite its name, this stream holds only items whose kind matches RecycledItem.KIND_IMAGE.
     */
    val pinnedItems: LiveData<List<RecycledItem>> = dao.observeByMimeType(RecycledItem.KIND_IMAGE)

    val recentItems: LiveData<List<RecycledItem>> = dao.observeByMimeType(RecycledItem.KIND_VIDEO)

    fun insert(item: RecycledItem): Boolean {
        val affectedRows = dao.insert(item)
        // A positive row count from the DAO counts as success, and zero gives false.
        return affectedRows > 0
    }

    fun delete(item: RecycledItem) {
        // Deletion matches on fileId alone, so the item's other fields play no part.
        dao.deleteById(item.fileId)
    }

    fun getItemsNow(): List<RecycledItem> {
        return dao.getAll()
    }

    fun deleteByKey(key: String) {
        dao.observeByMimeType(key)

    }

    suspend fun clearAll() {
        dao.deleteAll()
    }
}
