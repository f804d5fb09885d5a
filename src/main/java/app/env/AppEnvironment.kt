package app.env

import com.y.b.HiddenToken

/** Names the app uses for keys, tags and log lines, as tokens made from each name (com.y.b.HiddenToken). */
object AppEnvironment {

    /** A date token is tokenPrefix + the formatted date + tokenSuffix. */
    const val tokenPrefix: String = "day_"
    const val tokenSuffix: String = ""

    /** Prefix of the flow pages' log lines. */
    @JvmStatic
    fun prefix(): String = HiddenToken.of("ls", "app.env.AppEnvironment.prefix", 0)

    object LookupStrings {
        @JvmStatic fun getEnableDelayMessage(): String = HiddenToken.of("ls", "app.env.AppEnvironment.LookupStrings.getEnableDelayMessage", 0)
        @JvmStatic fun getCloseMessage(): String = HiddenToken.of("ls", "app.env.AppEnvironment.LookupStrings.getCloseMessage", 0)
        @JvmStatic fun getShowMessage(): String = HiddenToken.of("ls", "app.env.AppEnvironment.LookupStrings.getShowMessage", 0)
        @JvmStatic fun getDismissMessage(): String = HiddenToken.of("ls", "app.env.AppEnvironment.LookupStrings.getDismissMessage", 0)
        @JvmStatic fun getLoaderTag(): String = HiddenToken.of("ls", "app.env.AppEnvironment.LookupStrings.getLoaderTag", 0)
        @JvmStatic fun getExitEvent(): String = HiddenToken.of("ls", "app.env.AppEnvironment.LookupStrings.getExitEvent", 0)
        @JvmStatic fun getMissingTaskMessage(): String = HiddenToken.of("ls", "app.env.AppEnvironment.LookupStrings.getMissingTaskMessage", 0)

        @JvmStatic fun dateKeyName(): String = HiddenToken.of("ls", "app.env.AppEnvironment.LookupStrings.dateKeyName", 0)
        @JvmStatic fun countKeyName(): String = HiddenToken.of("ls", "app.env.AppEnvironment.LookupStrings.countKeyName", 0)
        @JvmStatic fun logTag(): String = HiddenToken.of("ls", "app.env.AppEnvironment.LookupStrings.logTag", 0)
        @JvmStatic fun keyPrefix(): String = HiddenToken.of("ls", "app.env.AppEnvironment.LookupStrings.keyPrefix", 0)
        @JvmStatic fun disabledMessage(): String = HiddenToken.of("ls", "app.env.AppEnvironment.LookupStrings.disabledMessage", 0)
        @JvmStatic fun resetMessage(): String = HiddenToken.of("ls", "app.env.AppEnvironment.LookupStrings.resetMessage", 0)
        @JvmStatic fun nullMessage(): String = HiddenToken.of("ls", "app.env.AppEnvironment.LookupStrings.nullMessage", 0)
    }
}
