package app.base.ui.text.strings.lookup

/** Tags of the item detail page. */
object LookupStrings {
    @JvmStatic
    fun fragmentTag(): String = "item_detail"
}
