package app.battery.list.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.battery.list.ui.repository.PageRepository
import app.common.text.codec.strings.StringDecoder

public class PagingViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PagingViewModel::class.java)) {
            return PagingViewModel(
                PageRepository()
            ) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 104))
    }
}
