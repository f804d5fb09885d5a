/*
 * Fills a widget's RemoteViews with the current time and date, and sets two click targets that
 * each open an activity through WidgetIntents with their own request code.
 */
package app.widget

import android.widget.RemoteViews
import com.android.rich.mean.battery.R
import app.router.global.FragmentUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object WidgetUpdater : (RemoteViews) -> Unit{
   override fun invoke(views: RemoteViews){
            // One timestamp feeds both strings, so the time and date cannot disagree across a
            // minute boundary.
            val date = Calendar.getInstance().time.time
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            val time = sdf.format(Date(date))

            views.setTextViewText(R.id.qkz, time)
            // No separator: the full weekday name follows the day digits directly.
            val sdfWeek = SimpleDateFormat("yyyy-MM-ddEEEE", Locale.getDefault())
            val lastDate = sdfWeek.format(Date(date))
            views.setTextViewText(R.id.i6w, lastDate)
            views.setOnClickPendingIntent(
                R.id.hge,
                WidgetIntents.createActivityIntent(FragmentUtils.getApplication(), 40004)
            )

            views.setOnClickPendingIntent(
                R.id.dwd,
                WidgetIntents.createActivityIntent(FragmentUtils.getApplication(), 12003)
            )
    }
}
