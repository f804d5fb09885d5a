package app.base.common.config

import com.y.b.HiddenToken

/** Names of the daily sync worker: its log tag, preference keys and log lines, as tokens made from each name (com.y.b.HiddenToken). */
object AppEnvironment {
    object LookupStrings {
        @JvmStatic
        fun syncTag(): String = HiddenToken.of("ls", "app.base.common.config.AppEnvironment.LookupStrings.syncTag", 0)

        @JvmStatic
        fun indexKey(): String = HiddenToken.of("ls", "app.base.common.config.AppEnvironment.LookupStrings.indexKey", 0)

        @JvmStatic
        fun lastRunKey(): String = HiddenToken.of("ls", "app.base.common.config.AppEnvironment.LookupStrings.lastRunKey", 0)

        @JvmStatic
        fun startText(): String = HiddenToken.of("ls", "app.base.common.config.AppEnvironment.LookupStrings.startText", 0)

        @JvmStatic
        fun nextRunText(): String = HiddenToken.of("ls", "app.base.common.config.AppEnvironment.LookupStrings.nextRunText", 0)
    }
}
