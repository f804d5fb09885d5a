/*
 * Runs as WorkManager work. It finds every widget id placed for BatteryWidgetProvider and builds
 * fresh RemoteViews from R.layout.svl for each one. WidgetViews fills those views, and the manager
 * pushes them to that widget.
 */
package app.widget.worker

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.widget.update.WidgetViews
import com.android.rich.mean.battery.R
import com.components.BatteryWidgetProvider

/** Redraws every placed battery widget with fresh views. */
class WidgetUpdateWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val context = applicationContext
        val manager = AppWidgetManager.getInstance(context)
        val ids = manager.getAppWidgetIds(ComponentName(context, BatteryWidgetProvider::class.java))
        for (id in ids) {
            val views = RemoteViews(context.packageName, R.layout.svl)
            WidgetViews.bindViews.invoke(views)
            manager.updateAppWidget(id, views)
        }
        // When no widget is placed, the id array is empty and the loop is skipped, so the result
        // is still success.
        return Result.success()
    }
}
