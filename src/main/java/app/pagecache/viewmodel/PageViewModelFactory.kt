/*
 * Builds PageViewModel instances for ViewModelProvider, giving each the repository held in
 * PageRepository2.instanceHolder.
 */
package app.pagecache.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.text.codec.strings.StringDecoder
import app.auth.session.ResourceRepository as PageRepository2

class PageViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is true when the requested class is PageViewModel or one of its supertypes, so a
        // request for ViewModel itself also gets a PageViewModel.
        if (modelClass.isAssignableFrom(PageViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PageViewModel(PageRepository2.instanceHolder) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 0xFD))
    }
}
