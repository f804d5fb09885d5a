package app.dialog2

/** Which set of flow pages the app offers. */
enum class Mode {
    Full,
    Simplified,
    Extended,
}
