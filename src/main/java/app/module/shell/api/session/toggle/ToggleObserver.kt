package app.module.shell.api.session.toggle

/** Asked whether the session feature is on. */
fun interface ToggleObserver {
    fun isToggled(): Boolean
}
