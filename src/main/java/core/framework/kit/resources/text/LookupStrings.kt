package core.framework.kit.resources.text

/** Messages the router screen reports. */
object LookupStrings {
    object Texts {
        @JvmStatic
        fun failedMessage(): String = "route_failed"

        @JvmStatic
        fun unavailableMessage(): String = "route_unavailable"
    }
}
