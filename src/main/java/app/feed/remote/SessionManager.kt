package app.feed.remote

/**
 * Gives the [WidgetHost] of the content feed. The feed module registers its own with [setInstance];
 * until then the no-op [FeedRemoteSource] answers.
 */
object SessionManager {

    @Volatile
    private var host: WidgetHost = FeedRemoteSource()

    @JvmStatic
    fun getInstance(): WidgetHost = host

    @JvmStatic
    fun setInstance(widgetHost: WidgetHost) {
        host = widgetHost
    }
}
