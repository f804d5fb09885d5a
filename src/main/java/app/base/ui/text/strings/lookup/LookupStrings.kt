package app.base.ui.text.strings.lookup

import com.y.b.HiddenToken

/** Tags of the item detail page, as tokens made from each name (com.y.b.HiddenToken). */
object LookupStrings {
    @JvmStatic
    fun fragmentTag(): String = HiddenToken.of("ls", "app.base.ui.text.strings.lookup.LookupStrings.fragmentTag", 0)
}
