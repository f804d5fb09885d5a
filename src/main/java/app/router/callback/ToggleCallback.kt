package app.router.callback

interface ToggleCallback {
    fun setEnabled(enabled: Boolean)

    /** The same as [setEnabled], under the name the privacy-withdraw dialog calls. */
    fun onToggle(enabled: Boolean) = setEnabled(enabled)
}
