/*
 * Adds a loading flag, a viewModelScope alias and helpers that post StatusRecord values to the
 * inherited result, which uiStateLiveData exposes.
 */
package app.ui.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tracking.model.StatusRecord
import kotlinx.coroutines.CoroutineScope

abstract class BaseViewModel : BaseViewModel2() {
    val loadingLiveData = MutableLiveData<Boolean>()
    val uiStateLiveData: MutableLiveData<StatusRecord> get() = result
    val scope: CoroutineScope by lazy { viewModelScope }
    /**
     * Assigning value directly requires the main thread.
     */
    fun dismissLoading() {
        uiStateLiveData.value = StatusRecord(false)

    }

    fun showLoading(text: String = "") {
        uiStateLiveData.value = StatusRecord(true, text)
    }
}
