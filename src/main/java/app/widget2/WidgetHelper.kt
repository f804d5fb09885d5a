package app.widget2

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import app.log.Loggers
import app.storage.util.AppHolder
import app.common.text.codec.strings.StringDecoder
import app.widget.remote.WidgetViews
import com.ads.manager.FocusWidgetProvider
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

/**
 * Helper class for managing the focus widget lifecycle.
 *
 * Responsibilities:
 *  - Pin-widget requests (system-level pin dialog)
 *  - Checking if any widget instances are placed
 *  - Forcing widget updates (refresh content)
 *  - Notifying list adapter data changes
 */
object WidgetHelper {

    @JvmField
    val tag = StringDecoder.decodeString(byteArrayOf(), 196)

    /**
     * Retrieve the [AppWidgetManager] system service.
     *
     * @param context The context to use for service retrieval.
     * @return The [AppWidgetManager] instance.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun getAppWidgetManager(context: Context): AppWidgetManager =
        context.getSystemService(AppWidgetManager::class.java)

    /**
     * Check whether there are any placed widget instances for the given provider component.
     *
     * @param manager The [AppWidgetManager] to query.
     * @param provider The [ComponentName] of the widget provider.
     * @return True if at least one widget instance exists.
     */
    private fun hasAnyWidget(manager: AppWidgetManager, provider: ComponentName): Boolean = try {
        val ids = manager.getAppWidgetIds(provider)
        ids != null && ids.isNotEmpty()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * Notify system that the widget list data has changed and should be re-fetched.
     *
     * @return True if the notification was successfully sent, false otherwise.
     */
    @JvmStatic
    fun notifyDataChanged(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val appHolder = AppHolder.instance
        return try {
            val mgr = getAppWidgetManager(appHolder.context)
            val ids = mgr.getAppWidgetIds(ComponentName(appHolder.context, FocusWidgetProvider::class.java))
            ids?.forEach { mgr.notifyAppWidgetViewDataChanged(it, R.id.u0m) }
            true
        } catch (e: Exception) { e.printStackTrace(); false }
    }

    /**
     * Request the system to pin the focus widget onto the launcher.
     *
     * Uses broadcast PendingIntent as result callback target.
     *
     * @param context The context to use for the request.
     * @return True if the pin request was successfully submitted.
     */
    @JvmStatic
    fun requestPinWidget(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val mgr = getAppWidgetManager(context)
        val component = ComponentName(context, FocusWidgetProvider::class.java)
        val supported = mgr.isRequestPinAppWidgetSupported
        val successIntent: PendingIntent? = if (supported) {
            PendingIntent.getBroadcast(
                context,
                0,
                Intent(),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else null

        if (successIntent == null) {
            Loggers.main.logMessage(NativeStringDecoder.decodeString(byteArrayOf(), 0), StringDecoder.decodeString(byteArrayOf(), 101))
            return false
        }

        val ok = mgr.requestPinAppWidget(component, null, successIntent)
        Loggers.main.logMessage(NativeStringDecoder.decodeString(byteArrayOf(), 104), NativeStringDecoder.decodeString(byteArrayOf(), 18) + ok)
        return ok
    }

    /**
     * Check whether a focus widget is currently placed on the home screen.
     *
     * @param context The context to use for widget manager retrieval.
     * @return True if at least one widget instance is placed.
     */
    @JvmStatic
    fun hasPlacedWidgets(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val mgr = getAppWidgetManager(context)
        val component = ComponentName(context, FocusWidgetProvider::class.java)
        return hasAnyWidget(mgr, component)
    }

    /**
     * Force a refresh of all placed focus widget instances.
     *
     * Uses [WidgetViews] to generate fresh RemoteViews for each instance.
     *
     * @return True if the update was successfully triggered, false otherwise.
     */
    @JvmStatic
    fun update(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val appHolder = AppHolder.instance
        return try {
            val mgr = getAppWidgetManager(appHolder.context)
            val ids = mgr.getAppWidgetIds(ComponentName(appHolder.context, FocusWidgetProvider::class.java))
            ids?.forEach { id ->
                // Build fresh views for this instance
                val views = WidgetViews().apply { update() }
                mgr.updateAppWidget(id, views)
            }
            true
        } catch (e: Exception) { e.printStackTrace(); false }
    }
}
