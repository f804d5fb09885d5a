package app.binding.layout.prefs

/** A component that keeps preferences the SDK can wipe. */
interface PrefsHolder {
    fun clearPrefs()
}
