package app.detail.nav

/** Which result card a flow page shows. */
enum class CardEvent {
    Standard,
    Deep,
    Realtime,
    lockedChoice,
    totalBytes,
}
