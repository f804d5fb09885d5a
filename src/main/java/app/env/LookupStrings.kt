package app.env

import com.y.b.HiddenToken

/** Event names of the save sheet, as tokens made from each name (com.y.b.HiddenToken). */
object LookupStrings {
    @JvmStatic
    fun saveEvent(): String = HiddenToken.of("ls", "app.env.LookupStrings.saveEvent", 0)
}
