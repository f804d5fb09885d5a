package app.env

/** Fixed names the app uses for keys, tags and log lines. */
object AppEnvironment {

    /** A date token is tokenPrefix + the formatted date + tokenSuffix. */
    const val tokenPrefix: String = "day_"
    const val tokenSuffix: String = ""

    /** Prefix of the flow pages' log lines. */
    @JvmStatic
    fun prefix(): String = "flow_"

    object LookupStrings {
        @JvmStatic fun getEnableDelayMessage(): String = "enable_delay"
        @JvmStatic fun getCloseMessage(): String = "close"
        @JvmStatic fun getShowMessage(): String = "show"
        @JvmStatic fun getDismissMessage(): String = "dismiss"
        @JvmStatic fun getLoaderTag(): String = "charging_loader"
        @JvmStatic fun getExitEvent(): String = "charging_exit"
        @JvmStatic fun getMissingTaskMessage(): String = "missing_task"

        @JvmStatic fun dateKeyName(): String = "usage_limit_date"
        @JvmStatic fun countKeyName(): String = "usage_limit_count"
        @JvmStatic fun logTag(): String = "usage_limit"
        @JvmStatic fun keyPrefix(): String = "usage_limit"
        @JvmStatic fun disabledMessage(): String = "usage_limit_disabled"
        @JvmStatic fun resetMessage(): String = "usage_limit_reset"
        @JvmStatic fun nullMessage(): String = "usage_limit_no_config"
    }
}
