package app.databinding.tool

/** The app-wide debug flag, kept in app.router.global.GlobalState, under the names callers read. */
object DebugConfig {
    @JvmStatic
    val DEBUG: Boolean
        get() = app.router.global.GlobalState.DEBUG

    @JvmStatic
    val isDebug: Boolean
        get() = DEBUG

    object GlobalState {
        @JvmStatic
        val DEBUG: Boolean
            get() = app.router.global.GlobalState.DEBUG
    }
}
