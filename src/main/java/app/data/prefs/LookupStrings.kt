package app.data.prefs

import com.y.b.HiddenToken

/** Config keys read by the ads config, as tokens made from each name (com.y.b.HiddenToken). */
object LookupStrings {
    @JvmStatic
    fun getLookupKey(): String = HiddenToken.of("ls", "app.data.prefs.LookupStrings.getLookupKey", 0)
}
