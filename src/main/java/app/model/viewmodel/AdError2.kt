package app.model.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.base.viewmodel.BaseViewModel2

/** View model of the power-saver page: which of its two tabs is selected. */
class AdError2 : BaseViewModel2() {
    val selectedTab: MutableLiveData<Int> = MutableLiveData(0)

    fun select(index: Int) {
        if (selectedTab.value != index) selectedTab.value = index
    }
}
