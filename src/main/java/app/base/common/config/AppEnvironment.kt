package app.base.common.config

/** Fixed names of the daily sync worker: its log tag, preference keys and log lines. */
object AppEnvironment {
    object LookupStrings {
        @JvmStatic
        fun syncTag(): String = "daily_sync"

        @JvmStatic
        fun indexKey(): String = "daily_sync_index"

        @JvmStatic
        fun lastRunKey(): String = "daily_sync_last_run"

        @JvmStatic
        fun startText(): String = "start"

        @JvmStatic
        fun nextRunText(): String = "next run"
    }
}
