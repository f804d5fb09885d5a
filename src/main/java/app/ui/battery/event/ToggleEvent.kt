package app.ui.battery.event

/** Posted on the event bus when the selection pages switch a mode on or off. */
data class ToggleEvent(val enabled: Boolean)
