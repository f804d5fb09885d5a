package app.common.info

/** Log names of the power-saver page. */
object LookupStrings {
    @JvmStatic
    fun appName(): String = "power_saver"
}
