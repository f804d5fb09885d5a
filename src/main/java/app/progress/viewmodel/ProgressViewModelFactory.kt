/*
 * Builds ProgressViewModel instances for ViewModelProvider, each with its own new ValueHolder, and
 * rejects any other requested class.
 */
package app.progress.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.vendor.state.ValueHolder
import app.common.text.codec.strings.StringDecoder

class ProgressViewModelFactory() : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts ProgressViewModel or any supertype of it, such as ViewModel
        // itself.
        return if (modelClass.isAssignableFrom(ProgressViewModel::class.java)) {
            ProgressViewModel(dataSource = ValueHolder()) as T
        } else {
            // Any class outside that check throws IllegalArgumentException, with a message
            // returned by the decoder call.
            throw IllegalArgumentException(
                StringDecoder.decodeString(
                    byteArrayOf(42, 116, -65, -97, 26, -62, -49, -5, -21, -91, -64, 3,
                        -46, 45, -81, -81, 54, -12, -47, 88, -79, -58, 52, -22, 79, -4,
                        82, 42, 33, 124, 71, 97, -115, -19, -105, -39, 73, -29, -75, 21,
                        -53, -50, 110, -85, 122, -25, -120, -97, 86, 24, -95),
                    232
                )
            )
        }
    }
}
