package app.cache

/** App-wide cache settings: whether debug behaviour (logging of cache use) is on. */
class CacheSettings private constructor() {

    @Volatile
    private var debugEnabled = false

    fun setDebugEnabled(enabled: Boolean): CacheSettings {
        debugEnabled = enabled
        return this
    }

    fun isDebugEnabled(): Boolean = debugEnabled

    companion object {
        private val shared: CacheSettings by lazy { CacheSettings() }

        @JvmStatic
        fun getInstance(): CacheSettings = shared
    }
}
