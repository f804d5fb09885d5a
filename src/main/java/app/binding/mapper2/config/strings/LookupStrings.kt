package app.binding.mapper2.config.strings

/** Names of the daily reset work: its unique work name and its log tag. */
object LookupStrings {
    @JvmStatic
    fun getTaskNameString(): String = "daily_reset"

    @JvmStatic
    fun getLogTagString(): String = "daily_reset"
}
