/*
 * Builds BatteryViewModel for ViewModelProvider with a new ChainedSettingsGate each time, and
 * rejects any unrelated class with IllegalArgumentException.
 */
package app.main.feature.ui.animation.pages.battery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.vendor.state.ChainedSettingsGate
import app.common.text.codec.strings.StringDecoder

class BatteryViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of BatteryViewModel, such as ViewModel itself.
        if (modelClass.isAssignableFrom(BatteryViewModel::class.java)) {
            return BatteryViewModel(ChainedSettingsGate()) as T
        } else {
            throw IllegalArgumentException(StringDecoder.decodeString(byteArrayOf(), 187))
        }
    }
}
