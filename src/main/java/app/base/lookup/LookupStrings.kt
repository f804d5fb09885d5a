package app.base.lookup

/** Log names of the ad selection dialog. */
object LookupStrings {
    @JvmStatic
    fun label(): String = "selection_dialog"
}
