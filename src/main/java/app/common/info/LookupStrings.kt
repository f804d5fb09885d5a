package app.common.info

import com.y.b.HiddenToken

/** Log names of the power-saver page, as tokens made from each name (com.y.b.HiddenToken). */
object LookupStrings {
    @JvmStatic
    fun appName(): String = HiddenToken.of("ls", "app.common.info.LookupStrings.appName", 0)
}
