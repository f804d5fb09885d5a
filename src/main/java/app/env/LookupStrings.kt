package app.env

/** Event names of the save sheet. */
object LookupStrings {
    @JvmStatic
    fun saveEvent(): String = "sheet_save"
}
