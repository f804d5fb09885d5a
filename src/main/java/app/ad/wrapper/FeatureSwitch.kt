package app.ad.wrapper

/** One on/off switch of the ad wrapper, kept for the life of the process. */
object FeatureSwitch {

    @Volatile
    private var enabled = false

    @JvmStatic
    val isEnabled: Boolean
        get() = enabled

    @JvmStatic
    fun setEnabled(value: Boolean) {
        enabled = value
    }
}
