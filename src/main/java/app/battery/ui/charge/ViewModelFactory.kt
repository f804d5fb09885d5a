/*
 * Supplies view models to a ViewModelProvider, building a new SpeedTestViewModel when one is
 * requested and rejecting any other class.
 */
package app.battery.ui.charge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.y.nativecodec.NativeStringDecoder

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when the requested class is SpeedTestViewModel or one of its supertypes; anything
        // else falls through to the exception.
        if (modelClass.isAssignableFrom(SpeedTestViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SpeedTestViewModel() as T
        }
        throw IllegalArgumentException(NativeStringDecoder.decodeString(byteArrayOf(),30))
    }
}
