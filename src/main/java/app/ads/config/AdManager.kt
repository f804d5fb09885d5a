package app.ads.config

/** Holder of the ad config whose codes the inspector counts; none until a config is loaded. */
class AdManager private constructor() {

    private var config: ActivityViewModel? = null

    fun getConfig(): ActivityViewModel? = config

    companion object {
        private val instance = AdManager()

        fun getInstance(): AdManager = instance
    }
}
