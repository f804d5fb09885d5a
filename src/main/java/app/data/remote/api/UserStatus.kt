package app.data.remote.api

import app.config.ConfigStore

/**
 * The user's membership as the remote settings give it (key [KEY], "1" or "true" for a member).
 * A member sees no ads (app.ads.splash2.AdEligibility).
 */
object UserStatus {

    private const val KEY = "member"

    @JvmStatic
    fun isReady(): Boolean {
        val value = ConfigStore.getString(KEY) ?: return false
        return value == "1" || value.equals("true", ignoreCase = true)
    }
}
