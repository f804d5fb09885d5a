package app.banner.load.state

import app.request.config.ActionItemDefaults

/** The outcomes of a status-card ad load, under the names the hint screens use (values of the load's ViewState). */
object LoadingState {
    object Status {
        @JvmField
        val SUCCESS: ActionItemDefaults = ActionItemDefaults.SUCCESS

        @JvmField
        val FAILED: ActionItemDefaults = ActionItemDefaults.FAILED

        /** Nothing happened yet. */
        @JvmField
        val INITIALIZED: ActionItemDefaults = ActionItemDefaults.DEFAULT
    }
}
