package app.router.global

/** Whether the widget and notifier code logs; follows the global debug flag. */
object DebugConfig {
    @JvmStatic
    val logEnabled: Boolean
        get() = GlobalState.DEBUG
}
