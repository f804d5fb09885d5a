/*
 * Builds the list screens' view models, giving each a new ProviderHolder; any other requested
 * class raises IllegalArgumentException.
 */
package app.ui.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.vendor.state.ProviderHolder
import com.y.nativecodec.StringDecryptor

/**
 * Creates [ActivityViewModel] instances.
 */
class CountViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches a supertype request such as ViewModel itself, which then
        // gets ActivityViewModel because this check runs first.
        if (modelClass.isAssignableFrom(ActivityViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ActivityViewModel(ProviderHolder()) as T
        }
        if (modelClass.isAssignableFrom(WordListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return WordListViewModel(ProviderHolder()) as T
        }
        throw IllegalArgumentException(StringDecryptor.getStr(byteArrayOf(), 86))
    }
}
