package app.module.shell.api.session.toggle

/** Told when the session feature is switched on or off. */
fun interface ToggleListener {
    fun onToggle(enabled: Boolean)
}
