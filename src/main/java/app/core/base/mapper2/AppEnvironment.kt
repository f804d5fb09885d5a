package app.core.base.mapper2

import com.y.b.HiddenToken

/** Names of the analytics config, as tokens made from each name (com.y.b.HiddenToken). */
object AppEnvironment {
    object LookupStrings {
        @JvmStatic
        fun firstString(): String = HiddenToken.of("ls", "app.core.base.mapper2.AppEnvironment.LookupStrings.firstString", 0)

        @JvmStatic
        fun secondString(): String = HiddenToken.of("ls", "app.core.base.mapper2.AppEnvironment.LookupStrings.secondString", 0)
    }
}
