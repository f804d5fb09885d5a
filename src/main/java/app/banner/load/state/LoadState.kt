package app.banner.load.state

import app.request.config.ActionItemDefaults

/** The outcomes of a banner load, under the names the banner screens use (values of the load's ViewState). */
object LoadState {
    object Status {
        @JvmField
        val SUCCESS: ActionItemDefaults = ActionItemDefaults.SUCCESS

        /** The user closed the banner. */
        @JvmField
        val MANUAL: ActionItemDefaults = ActionItemDefaults.CLOSED

        @JvmField
        val ERROR: ActionItemDefaults = ActionItemDefaults.FAILED
    }
}
