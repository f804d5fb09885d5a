/*
 * Builds only BatteryUsageViewModel instances, each with no arguments, for ViewModelProvider; any
 * class that is not assignable from it raises IllegalArgumentException.
 */
package app.battery.charge.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.y.nativecodec.StringDecryptor

class ViewModelFactory :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BatteryUsageViewModel::class.java)) {
            return BatteryUsageViewModel() as T
        }
        throw IllegalArgumentException(
            StringDecryptor.decodeString(byteArrayOf(), 127)
        )
    }
}
