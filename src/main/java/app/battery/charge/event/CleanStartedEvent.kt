package app.battery.charge.event

/** Posted on the event bus when the clean page starts deleting. */
class CleanStartedEvent
