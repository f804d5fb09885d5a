/*
 * Holds the usage limiter's enabled flag as LiveData for the switch. loadState reads it in, and
 * syncEnabled writes the current value back.
 */
package app.asset.browser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.device.check2.UsageLimiter

/** The inspector's switch: the usage limiter's enabled state. */
class EnabledViewModel : ViewModel() {

    private val enabledState = MutableLiveData<Boolean>()

    fun loadState() {
        enabledState.value = UsageLimiter.isEnabled()
    }

    fun getEnabledState(): LiveData<Boolean> = enabledState

    fun syncEnabled() {
        // An unset value counts as false.
        UsageLimiter.setEnabled(enabledState.value == true)
    }
}
