package app.service

import app.cache.store2.PrefsStore

/** Remembers that the deferred SDK init was started by RefreshTimer rather than by the splash gate. */
object StartupPrefs {
    private const val KEY_TIMER_START = "startup_by_timer"

    @JvmStatic
    fun setFlagEnabled() {
        PrefsStore.putBoolean(KEY_TIMER_START, true)
    }

    /** Whether the flag is set. */
    @JvmStatic
    fun checkState(): Boolean = PrefsStore.getBoolean(KEY_TIMER_START, false)
}
