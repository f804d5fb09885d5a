package app.events.reporting

import app.request.config.ActionItemDefaults

/**
 * The states and events of an ad or task lifecycle. The order counts: callers compare states by
 * ordinal (idle 0, loaded 3: the ad is there to show, error 4, resume 7, then the ends that close a
 * request: destroy 8, close, failed and cancel; a job's finish ends the job, not the request).
 */
enum class Action {
    IDLE,
    INIT,
    START,
    LOADED,
    ERROR,
    LOAD,
    SHOW,
    RESUME,
    DESTROY,
    CLOSE,
    FAILED,
    CANCEL,
    NONE,
    PAUSE,
    STOP,
    COMPLETE,
    RESTORE,
    FILLED,
    FINISH,
    LOAD_FAILED,
    AD_LOADED,
    AD_SHOWN,
    AD_SUCCESS,
    REWARD,
    CANCELLED,
    FINAL_BROADCAST,
    EXECUTION_STARTED,
    EXECUTION_COMPLETED,
    EXECUTION_RESUMED,
    ACTION_CLICK,
    ACTION_CLOSE,
    ACTION_EXPOSURE;

    /** True when this state comes at or after the given one. */
    fun isAtLeast(other: Action): Boolean = this >= other

    /** The request status this action reports, or null when it reports none. */
    val defaults: ActionItemDefaults?
        get() = when (this) {
            LOADED, AD_LOADED, FILLED -> ActionItemDefaults.FETCHED
            SHOW, AD_SHOWN -> ActionItemDefaults.SHOWN
            CLOSE, ACTION_CLOSE -> ActionItemDefaults.CLOSED
            COMPLETE -> ActionItemDefaults.COMPLETED
            ERROR, FAILED, LOAD_FAILED -> ActionItemDefaults.FAILED
            CANCEL, CANCELLED -> ActionItemDefaults.CANCELLED
            else -> null
        }
}
