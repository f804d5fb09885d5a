package app.state.store

/** What a state-store request is for: the preferences page or the battery icon. */
enum class AdError2 {
    prefsName,
    batteryIcon
}
