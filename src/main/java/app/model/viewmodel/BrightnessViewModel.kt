/*
 * Exposes an on/off state as LiveData; updateState sets it and isEnabled reads it.
 */
package app.model.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.base.viewmodel.BaseViewModel2

class BrightnessViewModel: BaseViewModel2() {
    val enabledLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    val isEnabled: Boolean
        get() {
            // An unset LiveData reads as false.
            return enabledLiveData.value ?: false
        }

    fun updateState(enabled: Boolean) {
        enabledLiveData.value = enabled
    }
}
