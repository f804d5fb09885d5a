package core.framework.kit.resources.text

import com.y.b.HiddenToken

/** Messages the router screen reports, as tokens made from each name (com.y.b.HiddenToken). */
object LookupStrings {
    object Texts {
        @JvmStatic
        fun failedMessage(): String = HiddenToken.of("ls", "core.framework.kit.resources.text.LookupStrings.Texts.failedMessage", 0)

        @JvmStatic
        fun unavailableMessage(): String = HiddenToken.of("ls", "core.framework.kit.resources.text.LookupStrings.Texts.unavailableMessage", 0)
    }
}
