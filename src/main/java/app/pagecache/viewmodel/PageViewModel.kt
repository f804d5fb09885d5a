package app.pagecache.viewmodel

import androidx.lifecycle.MutableLiveData
import app.clean.app.CoroutineViewModel
import app.fontscale.config.session.StringPair
import app.clean.util.function.StatusValue
import app.common.text.codec.strings.StringDecoder
import app.feed.list.FeedViewModel
import app.auth.session.ResourceRepository as PageRepository2

class PageViewModel(
    private val repository: PageRepository2
) : CoroutineViewModel() {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 0x01)
    }

    val pageState = MutableLiveData<StatusValue<List<StringPair>>>()

    // Cache for ViewModels
    // Key: item, Value: FeedViewModel
    val viewModelCache = HashMap<StringPair, FeedViewModel>()

    fun loadPage(page: Int) {
        launch {
            val result = repository.listResources(page)
            pageState.value = result
        }
    }

    // Returns the cached FeedViewModel for the item, creating it on first request
    fun getOrCreateHolder(item: StringPair): FeedViewModel {
        // 1. Check Cache
        var vm = viewModelCache[item]

        if (vm == null) {
            // 2. Miss: Create new ViewModel
            vm = FeedViewModel(repository)
            viewModelCache[item] = vm
        }

        // 3. Return (from cache or fresh)
        return vm
    }
}
