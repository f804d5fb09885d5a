package app.daily.reset.core

import app.logging.Logger2

/** Shared pieces of the daily-reset jobs. */
object AppEntry {

    /** Logs the scheduling of the daily jobs under one tag. */
    class EventLog(tag: String) {
        private val logger = Logger2.getLogger(tag)

        fun log(msg: String) = logger.log(msg)

        fun logWarning(msg: String) = logger.warn(msg)
    }

    @JvmStatic
    val eventLogger: EventLog = EventLog("daily_reset")
}
