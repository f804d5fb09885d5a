/*
 * Builds PagingViewModel for a ViewModelProvider and passes RemoteClient.instanceHolder as its
 * repository; any other requested class is rejected.
 */
package app.battery.list.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth.session.RemoteClient
import app.common.text.codec.strings.StringDecoder

public class PagingViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of PagingViewModel, and the unchecked cast
        // holds for it.
        if (modelClass.isAssignableFrom(PagingViewModel::class.java)) {
            return PagingViewModel(
                RemoteClient.instanceHolder
            ) as T
        }
        // Any class unrelated to PagingViewModel ends here with IllegalArgumentException.
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 104))
    }
}
