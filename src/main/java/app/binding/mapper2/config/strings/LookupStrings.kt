package app.binding.mapper2.config.strings

import com.y.b.HiddenToken

/** Names of the daily reset work: its unique work name and its log tag, as tokens made from each name (com.y.b.HiddenToken). */
object LookupStrings {
    @JvmStatic
    fun getTaskNameString(): String = HiddenToken.of("ls", "app.binding.mapper2.config.strings.LookupStrings.getTaskNameString", 0)

    @JvmStatic
    fun getLogTagString(): String = HiddenToken.of("ls", "app.binding.mapper2.config.strings.LookupStrings.getLogTagString", 0)
}
