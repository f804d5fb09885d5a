package app.main.common.data.load.state.status

/** Result of launching a named page: still showing, finished, or failed to start. */
enum class BatteryViewModel {
    IDLE,
    READY,
    FAILED
}
