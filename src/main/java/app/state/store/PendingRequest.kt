package app.state.store

/** A request waiting until the store can run it. */
data class PendingRequest(
    val mode: AdError2,
    val force: Boolean = false
)
