package app.stats

import com.y.b.HiddenToken

/** Event names of the charge-tip page, as tokens made from each name (com.y.b.HiddenToken). */
object LookupStrings {
    @JvmStatic
    fun clickEventName(): String = HiddenToken.of("ls", "app.stats.LookupStrings.clickEventName", 0)
}
