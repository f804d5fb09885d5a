package app.prefs

import app.preferences2.PreferenceStore2

/** App switches kept in the preferences store. */
object AppPrefs {
    private const val KEY_SILENT = "silent_mode"

    /** Whether the app stays silent (no sounds or alerts). */
    var isSilent: Boolean
        get() = PreferenceStore2.getInstance().getBoolean(KEY_SILENT, false)
        set(value) = PreferenceStore2.getInstance().setBoolean(KEY_SILENT, value)
}
