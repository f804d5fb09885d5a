package app.desk.notify.time

import android.content.Context
import app.router.privacy.gate.PrivacyGate

/**
 * The home-screen widget: whether one is placed, and asking the launcher to place one; the
 * [PrivacyGate] service that the mine page and the permission router look up.
 */
interface WidgetContract : PrivacyGate {
    fun hasWidgetAdded(context: Context): Boolean

    fun requestWidgetPin(context: Context): Boolean

    override fun isAvailable(context: Context): Boolean = hasWidgetAdded(context)

    override fun isSupported(context: Context): Boolean = requestWidgetPin(context)
}
