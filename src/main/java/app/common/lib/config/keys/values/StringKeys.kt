package app.common.lib.config.keys.values

/** Tags and event names of the ad info page. */
object StringKeys {
    @JvmStatic
    fun adInfoFragmentTag(): String = "ad_info"

    @JvmStatic
    fun adInfoLinkEvent(): String = "ad_info_link"
}
