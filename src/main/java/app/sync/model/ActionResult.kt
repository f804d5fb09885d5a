package app.sync.model

/** Outcome of a media-store write or delete. */
enum class ActionResult {
    SUCCESS,
    CANCEL,
    REQUIRE_CONFIRM,
    NEEDS_USER_ACTION,
    PERMISSION_REQUIRED
}
