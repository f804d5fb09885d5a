package app.analytics

/** Event names of the grid page. */
object LookupStrings {
    @JvmStatic
    fun eventName(): String = "grid_show"
}
