package app.core.ads.engine.event

import app.events.reporting.Action

/**
 * What the ad queue did with a load job: QUEUED (taken in, waiting for its ad unit) or FILTERED
 * (dropped by a configured filter). Each reaches the job as the [action] it stands for.
 */
enum class AdEventType(val action: Action) {
    QUEUED(Action.INIT),
    FILTERED(Action.FAILED)
}
