/*
 * Creates ListViewModel with no arguments for ViewModelProvider; any other requested class raises
 * IllegalArgumentException.
 */
package app.ui.list.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.y.nativecodec.StringDecryptor

/**
 * Creates [ListViewModel] instances.
 */
class ListViewModelFactory() : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A supertype request such as ViewModel also passes this check.
        if (modelClass.isAssignableFrom(ListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ListViewModel() as T
        }
        throw IllegalArgumentException(StringDecryptor.getStr(byteArrayOf(), 66)
        )
    }
}
