package app.ui.base.env.config

/** Event names and the log prefix used around page routing. */
object AppEnvironment {
    @JvmStatic
    fun beforeRouteEvent(): String = "route_before"

    @JvmStatic
    fun afterRouteEvent(): String = "route_after"

    @JvmStatic
    fun routeLogPrefix(): String = "route["
}
