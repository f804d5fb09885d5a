package app.session.holder

/** Holds the app's [AppContextProvider] for the SDK layer; the first one set stays. */
object SessionHolder {
    @Volatile
    private var provider: AppContextProvider? = null

    @JvmStatic
    @Synchronized
    fun setIfAbsent(value: AppContextProvider) {
        if (provider == null) {
            provider = value
        }
    }

    @JvmStatic
    fun get(): AppContextProvider? = provider
}
