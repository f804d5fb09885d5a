package app.analytics

import com.y.b.HiddenToken

/** Event names of the grid page, as tokens made from each name (com.y.b.HiddenToken). */
object LookupStrings {
    @JvmStatic
    fun eventName(): String = HiddenToken.of("ls", "app.analytics.LookupStrings.eventName", 0)
}
