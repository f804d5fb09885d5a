/*
 * Exposes the repository's three LiveData streams to the UI and runs writes on Dispatchers.IO
 * inside viewModelScope, so those jobs are cancelled when the view model is cleared. Reads pass
 * straight through, and writes are fire-and-forget, so insert's Boolean result is discarded. The
 * nested factory builds each instance around the repository it is given.
 */
package app.cache.items

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.text.codec.strings.StringDecoder
import app.recycle.model.RecycledItem
import app.ui.base.viewmodel.BaseViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ItemViewModel(
    private val repository: ItemRepository
) : BaseViewModel2() {

    val allItems: LiveData<List<RecycledItem>> = repository.allItems
    val pinnedItems: LiveData<List<RecycledItem>> = repository.pinnedItems
    val recentItems: LiveData<List<RecycledItem>> = repository.recentItems

    fun insert(item: RecycledItem) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.insert(item)

        }
    }

    fun getItemsByFilter(
        mimeType: String = StringDecoder.decode(ByteArray(0), 26)
    ): LiveData<List<RecycledItem>> {
        // Only an exact match with KIND_VIDEO returns the video stream, and every other value
        // falls through to the image stream.
        return if (mimeType == RecycledItem.KIND_VIDEO) {
            recentItems
        } else {
            pinnedItems
        }
    }

    fun clearAll(item: RecycledItem) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.clearAll()
        }

    }

    suspend fun delete(item: RecycledItem) {

        viewModelScope.launch(Dispatchers.IO) {
            repository.delete(item)
        }
    }


    class ViewModelFactory(
        private val repository: ItemRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Whatever modelClass is requested, an ItemViewModel is returned, so asking for
            // another class fails only when the caller uses the result.
            @Suppress("UNCHECKED_CAST")
            return ItemViewModel(repository) as T
        }
    }
}
