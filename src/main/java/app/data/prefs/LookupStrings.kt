package app.data.prefs

/** Config keys read by the ads config. */
object LookupStrings {
    @JvmStatic
    fun getLookupKey(): String = "ads_dialog_config"
}
