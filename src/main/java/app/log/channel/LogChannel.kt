package app.log.channel

/** The channel a log line belongs to. */
enum class LogChannel {
    MAIN,
    DEFAULT
}
