package app.desk.notify.time

import android.content.Context

/** The home-screen widget: whether one is placed, and asking the launcher to place one. */
interface WidgetContract {
    fun hasWidgetAdded(context: Context): Boolean

    fun requestWidgetPin(context: Context): Boolean
}
