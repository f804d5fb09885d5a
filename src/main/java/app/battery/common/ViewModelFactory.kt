package app.battery.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.items.ItemRepository
import app.recycle.model.RecycledItem
import com.calvetec.db.GalleryDatabase

/**
 * Shared state of the recycle bin: the repository of recycled items, the last item put back
 * into the gallery, and the last item whose file was deleted for good.
 */
object ViewModelFactory {

    object ViewModelFactoryProvider {
        private val repository: ItemRepository by lazy {
            ItemRepository(GalleryDatabase.getDatabase().galleryDao())
        }

        @JvmStatic
        fun itemRepository(): ItemRepository = repository

        @JvmStatic
        fun provide(): ItemRepository = itemRepository()
    }

    private val restoredItem = MutableLiveData<RecycledItem?>()

    private val deletedItem = MutableLiveData<RecycledItem>()

    /** The last item restored to the gallery. */
    @JvmStatic
    fun getFactoryProvider(): MutableLiveData<RecycledItem?> = restoredItem

    @JvmStatic
    fun getInstance(): ViewModelFactory = this

    /** The last item whose file was deleted. */
    fun getDeletedItem(): LiveData<RecycledItem> = deletedItem

    /** Drops the record of an item whose file is gone and reports it; callable off the main thread. */
    fun onItemDeleted(item: RecycledItem) {
        ViewModelFactoryProvider.itemRepository().delete(item)
        deletedItem.postValue(item)
    }
}
