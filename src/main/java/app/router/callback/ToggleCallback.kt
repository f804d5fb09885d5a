package app.router.callback

interface ToggleCallback {
    fun setEnabled(enabled: Boolean)
}
