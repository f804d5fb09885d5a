package app.device.data.source.model

/**
 * A task's state as app.bootstrap.StatusHolder reads it: the time it has left (negative once
 * over) and whether it is expired, pending or idle.
 */
data class BatteryCleanupTask(
    val remainingTime: Long,
    val isExpired: Boolean,
    val isPending: Boolean,
    val isIdle: Boolean,
)
