package app.cache.config

/**
 * What the TLS checks last saw: the text of the last certificate chain that looked normal, and
 * how many checks found a normal chain and how many did not.
 */
object TlsStateHolder {

    @Volatile
    private var lastChainText: String = ""

    val cachedText: String
        get() = lastChainText

    @Volatile
    var trustedCount: Int = 0
        private set

    @Volatile
    var untrustedCount: Int = 0
        private set

    @JvmStatic
    fun setCachedText(text: String) {
        lastChainText = text
    }

    /** Counts one check; [trusted] says whether its chain looked normal. */
    @JvmStatic
    @Synchronized
    fun updateUsageCount(trusted: Boolean) {
        if (trusted) trustedCount++ else untrustedCount++
    }
}
