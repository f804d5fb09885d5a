package app.module.feature.wifi.speed.viewmodel

import androidx.lifecycle.MutableLiveData
import app.web.viewmodel.BaseViewModel
import app.wifispeed.viewmodel.SpeedTestState

/**
 * State of the Wi-Fi speed screen, shared by the host and its pages. [state] and [stateLiveData]
 * are separate fields; [currentState] and [testState] are the pages' names for them.
 */
class WifiSpeedMainVm : BaseViewModel() {

    var state: SpeedTestState? = null

    val stateLiveData = MutableLiveData(SpeedTestState.INIT)

    var currentState: SpeedTestState?
        get() = state
        set(value) {
            state = value
        }

    val testState: MutableLiveData<SpeedTestState>
        get() = stateLiveData
}
