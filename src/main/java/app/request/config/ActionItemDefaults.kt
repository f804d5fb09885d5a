package app.request.config

/**
 * Status of an ad/action request as it goes through loading, showing and closing, plus the
 * choices of an action sheet (ACTION_1..3) and the splash result (FIRST/SECOND).
 * Ordinals 4, 6 and 7 (CLOSED, COMPLETED, FAILED) are the end states that close a host page.
 */
enum class ActionItemDefaults {
    DEFAULT,
    FETCHED,
    SHOWING,
    SHOWN,
    CLOSED,
    SKIPPED,
    COMPLETED,
    FAILED,
    CANCELLED,
    TIMEOUT,
    BLOCKED,
    UNAVAILABLE,
    SUCCESS,
    REQUEST_SUCCESS,
    REQUEST_ERROR,
    ACTION_1,
    ACTION_2,
    ACTION_3,
    FIRST,
    SECOND,
    started,
    connected,
    failed,
    dismissed,
    messageConsumer,
    CLICKED
}
