package app.main.home.model

/** Where a page's pending navigation stands: nothing asked, waiting for a config, ready to launch, launching. */
enum class NavState {
    NONE,
    WAITING,
    READY,
    LOADING;

    companion object {
        /** The page's ad is on screen: the page waits and ignores back. */
        @JvmField
        val ACTIVE = LOADING
    }
}
