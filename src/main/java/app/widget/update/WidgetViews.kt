package app.widget.update

import android.widget.RemoteViews
import app.widget.WidgetUpdater

/** Fills the battery widget's views (time, date, click targets). */
object WidgetViews {
    @JvmStatic
    val bindViews: (RemoteViews) -> Unit = WidgetUpdater
}
