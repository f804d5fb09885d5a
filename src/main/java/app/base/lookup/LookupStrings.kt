package app.base.lookup

import com.y.b.HiddenToken

/** Log names of the ad selection dialog, as tokens made from each name (com.y.b.HiddenToken). */
object LookupStrings {
    @JvmStatic
    fun label(): String = HiddenToken.of("ls", "app.base.lookup.LookupStrings.label", 0)
}
