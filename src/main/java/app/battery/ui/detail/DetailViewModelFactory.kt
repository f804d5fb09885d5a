/*
 * Builds ActivityViewModel with a new ItemSource as its settings repository, for ViewModelProvider
 * to call.
 */
package app.battery.ui.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.storage.common.util.ByteStringDecoder
import app.model.resources.ItemSource

class DetailViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(c: Class<T>): T {
        // Passes for ActivityViewModel or any supertype such as ViewModel; an unrelated class
        // throws IllegalArgumentException.
        if (!c.isAssignableFrom(ActivityViewModel::class.java)) {
            throw IllegalArgumentException(ByteStringDecoder.decode(byteArrayOf(), 130))
        }

        return ActivityViewModel(
            settingsRepository = ItemSource()
        ) as T
    }
}
