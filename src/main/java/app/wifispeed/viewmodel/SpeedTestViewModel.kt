package app.wifispeed.viewmodel

import androidx.lifecycle.MutableLiveData
import app.web.viewmodel.BaseViewModel

class SpeedTestViewModel : BaseViewModel() {
    /**
     * This field is separate from stateLiveData; nothing here keeps them in sync.
     */
    var state: SpeedTestState? = null
    val stateLiveData = MutableLiveData(SpeedTestState.INIT) // 状态LiveData，初始状态为INIT

    /** The pages' name for [state]. */
    var currentState: SpeedTestState?
        get() = state
        set(value) {
            state = value
        }

    /** The pages' name for [stateLiveData]. */
    val testState: MutableLiveData<SpeedTestState>
        get() = stateLiveData
}
