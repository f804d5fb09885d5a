package app.ui.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.tracking.model.StatusRecord

/**
 * Base of the app's view models: [loading] true asks the host screen to close, [result] drives the
 * host's progress dialog (shown while enabled, with its label); [closeEvent] is [loading] under the
 * name the flow view model sets.
 */
abstract class BaseViewModel2 : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val result = MutableLiveData<StatusRecord>()
    val closeEvent: MutableLiveData<Boolean> = loading
}
