package app.platform.runtime.env.config

import com.y.b.HiddenToken

/** Names that WindowUtils looks up among Activity's members, as tokens made from each name (com.y.b.HiddenToken). */
object AppEnvironment {
    object LookupStrings {
        @JvmStatic
        fun getInnerClassName(): String = HiddenToken.of("ls", "app.platform.runtime.env.config.AppEnvironment.LookupStrings.getInnerClassName", 0)

        @JvmStatic
        fun getTargetMethodName(): String = HiddenToken.of("ls", "app.platform.runtime.env.config.AppEnvironment.LookupStrings.getTargetMethodName", 0)
    }
}
