package app.request.log

/** Log levels, usable as the target of the app.log helpers. */
enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
