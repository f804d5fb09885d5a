package app.ui.actions

/**
 * Gives the sub-channel id sent with content-feed requests: the channel's own id when it has one,
 * else the default set at start.
 */
object SubChannelResolver {

    @JvmStatic
    @Volatile
    var defaultSubChannel: String = ""

    @JvmStatic
    fun resolve(id: String): String = id.ifEmpty { defaultSubChannel }
}
