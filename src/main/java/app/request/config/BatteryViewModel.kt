package app.request.config

/** The states of a loaded page that [Consumer2] dispatches to its callbacks. */
enum class BatteryViewModel {
    IDLE,
    ACTIVE,
    PAUSED,
    RESUMED,
    COMPLETED,
    FAILED
}
