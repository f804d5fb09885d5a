package app.main.tab.state

import androidx.lifecycle.MutableLiveData

/** Whether the tab bar may be used; while nothing is posted, it may. */
object TabSwitchHolder {
    @JvmStatic
    val switchState = MutableLiveData<State>()

    class State(private val enabled: Boolean) {
        fun isEnabled(): Boolean = enabled
    }
}
