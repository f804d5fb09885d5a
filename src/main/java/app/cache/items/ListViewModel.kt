/*
 * Runs repository queries in viewModelScope and hands their results to the UI through the
 * repository's own observable properties, which it exposes directly. Each load method starts a
 * coroutine and returns nothing, so callers observe the exposed properties for outcomes.
 * postResults writes straight into the cached results, and the nested factory builds the ViewModel
 * around a shared repository.
 */
package app.cache.items

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.text.codec.strings.StringDecoder
import app.sync.model.SyncRecord
import app.ui.base.viewmodel.BaseViewModel2
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.launch

class ListViewModel(private val repository: SearchViewModel) : BaseViewModel2() {
    companion object {
        val TAG:String = NativeStringDecoder.decode(byteArrayOf(), 12)
    }
    /**
     * These are the repository's own objects, so anything the repository posts reaches observers
     * of this ViewModel.
     */
    val firstItems = repository.localResults
    val secondItems = repository.searchResults
    val results = repository.cacheResults
    val summaries = repository.chapterResults


    /**
     * Each load is cancelled with viewModelScope when the ViewModel is cleared.
     */
    fun loadPages(context: Context, query: String = "", page: Int = 1, pageSize: Int = Int.MAX_VALUE) {
        viewModelScope.launch {
            repository.searchBooks(context,query,page, pageSize)
        }
    }
    fun searchPages(context: Context, query: String = StringDecoder.decodeString(byteArrayOf(), 36), page: Int = 1, pageSize: Int = Int.MAX_VALUE, keyword: String = NativeStringDecoder.decode(byteArrayOf(), 238)) {
        viewModelScope.launch {
            repository.searchByKeyword(context,query,page, pageSize,keyword)
        }
    }
    fun fetchPage(context: Context, query: String = "", page: Int = 1, pageSize: Int = Int.MAX_VALUE) {
        viewModelScope.launch {
            repository.fetchChapters(context, query, page, pageSize)
        }
    }
    fun refreshAll(context: Context) {
        viewModelScope.launch {
            repository.loadChapterList(context)
        }
    }
    /**
     * postValue works from any thread, and several posts before the main thread runs may deliver
     * only the last list.
     */
    fun postResults(list: List<SyncRecord>) {
        results.postValue(list)
    }

    class ListViewModelFactory(private val repository: SearchViewModel) : ViewModelProvider.Factory {
        /**
         * The unchecked cast ignores modelClass and always builds a ListViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ListViewModel(repository) as T
        }
    }
}
