package app.main.startup.sdk.init

/** Order of the app's module initializers. */
enum class InitPriority(private val value: Int) {
    Default(0);

    fun priority(): Int = value

    companion object {
        @JvmStatic
        fun defaultPriority(): Int = Default.priority()
    }
}
