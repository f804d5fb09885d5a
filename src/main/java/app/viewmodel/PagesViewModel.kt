/*
 * Exposes cached search results and a position counter to the UI, and decides how results get
 * loaded. The pages list is the same LiveData object as the source's cacheResults, so whatever the
 * source posts shows up here. The position is kept in two places: an in-memory LiveData and a long
 * persisted through AppPrefs. loadPages first checks the stored record: if it has a creation time,
 * results come from the cache, otherwise a keyword search runs. Both loads run in viewModelScope,
 * so they stop when the ViewModel is cleared.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.cache.items.SearchViewModel
import app.prefs2.AppPrefs
import app.sync.model.SyncRecord
import app.ui.base.viewmodel.BaseViewModel2
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.launch

class PagesViewModel(private val source: SearchViewModel) : BaseViewModel2() {

    val pages: MutableLiveData<List<SyncRecord>> = source.cacheResults
    val position: MutableLiveData<Long> = MutableLiveData()

    private val repository by lazy { AppPrefs.instance }
    val repository2 get() = repository

    val storedPosition get() = repository2.getLong()

    init {
        // Seeds the in-memory position with zero before any caller adjusts it.
        position.postValue(0L)
    }

    fun addPosition(value: Long) {
        val currentPosition = position.value!!
        // For example, a current value of 10 and an input of 5 posts 15.
        val newPosition = currentPosition + value
        position.postValue(newPosition)
    }

    fun seekRelative(value: Long) {
        val currentPosition = storedPosition
        // Works on the persisted value, not the LiveData; a stored 100 with an input of -20 writes
        // 80.
        repository2.putLong(value + currentPosition)
    }

    fun loadPages(
        context: Context,
        key: String = NativeStringDecoder.decode(byteArrayOf(), 53),
        from: Int = 1,
        to: Int = Int.MAX_VALUE,
        search: String = StringDecoder.decode(byteArrayOf(), 169)
    ) {
        ifItemOrElse({
            // The cache key is the record's creation time converted to text.
            addSource(context, "${it.createdTime}")
        }, {

            viewModelScope.launch {
                source.searchByKeyword(context, key, from, to, search)
            }

        })
    }

    fun deletePage(page: SyncRecord) {
        repository2.saveObject(page)
    }

    fun setPosition(value: Long) {
        position.postValue(value)
    }

    fun isReady() = repository2.clearFlag()

    // Uses the stored record when it has a creation time, otherwise falls back to orElse.
    private fun ifItemOrElse(orOtherwise: (SyncRecord) -> Unit, orElse: () -> Unit) {
        val item = repository2.loadObject()
        // A missing record and a record without a creation time both take the orElse path.
        if (item?.createdTime != null) orOtherwise(item) else orElse()
    }

    fun addSource(context: Context, key: String) {
        viewModelScope.launch {
            source.loadFromCache(context, key)
        }
    }

    class Factory(private val source: SearchViewModel) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so this factory builds a PagesViewModel for every request.
            return PagesViewModel(source) as T
        }


    }
}
