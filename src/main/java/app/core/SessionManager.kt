package app.core

import app.main.core.BatteryFragment

/** The app's login session ([BatteryFragment]) under the names its callers use. */
object SessionManager {

    /** The session's switch as the HTTP client reads it: when off, requests go without a proxy. */
    class CurrentUser internal constructor(private val session: BatteryFragment) {
        val isEnabled: Boolean
            get() = session.enabled
    }

    /** Gives the session itself ([BatteryFragment.Companion.getInstance]). */
    @JvmField
    val sessionCredentials: BatteryFragment.Companion = BatteryFragment.Companion

    /** The session, as the property SessionRefreshTask reads. */
    @get:JvmName("session")
    val instance: BatteryFragment
        get() = getInstance()

    @JvmStatic
    fun getInstance(): BatteryFragment = BatteryFragment.getInstance()

    @JvmStatic
    fun getCurrentUser(): CurrentUser = CurrentUser(getInstance())
}
