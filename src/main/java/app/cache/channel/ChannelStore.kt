package app.cache.channel

/** Holds the name under which the app's distribution channel is read. */
class ChannelStore private constructor() {

    @Volatile
    private var channelName: String = ""

    fun setChannelName(name: String): ChannelStore {
        channelName = name
        return this
    }

    fun getChannelName(): String = channelName

    companion object {
        private val shared: ChannelStore by lazy { ChannelStore() }

        @JvmStatic
        fun getInstance(): ChannelStore = shared
    }
}
