package app.main.common.data.load.state.status

import app.request.config.ActionItemDefaults

/** Result of launching a named page: still showing, finished, or failed to start. */
enum class BatteryViewModel {
    IDLE,
    READY,
    FAILED;

    companion object {
        /** The result that a launch status of the ad layer stands for; null while nothing has happened. */
        @JvmStatic
        fun of(status: ActionItemDefaults?): BatteryViewModel? = when (status) {
            null, ActionItemDefaults.DEFAULT -> null
            ActionItemDefaults.FETCHED, ActionItemDefaults.SHOWING, ActionItemDefaults.SHOWN,
            ActionItemDefaults.CLICKED -> IDLE
            ActionItemDefaults.CLOSED, ActionItemDefaults.SKIPPED, ActionItemDefaults.COMPLETED,
            ActionItemDefaults.SUCCESS -> READY
            else -> FAILED
        }
    }
}
