package app.widget.remote

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.storage.util.AppHolder
import app.common.text.codec.strings.StringDecoder
import app.ui.actions.SdkInitHelper
import com.ads.manager.FocusWidgetProvider
import com.android.rich.mean.battery.R
import com.zalvelia.vtt.ListWidgetService
import com.components.FragmentHostActivity
import com.components.WebViewActivity
import com.y.nativecodec.NativeStringDecoder
import com.garrilix.input.TextInputActivity
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.y.b.PlatformValues

/**
 * WidgetViews: Construct and hydrate the RemoteViews representation for the focus widget.
 *
 * Responsibilities:
 *  - Inflate the root widget layout ([R.layout.u_1]) bound to the current app package
 *  - Bind the current date and weekday name
 *  - Render the focus name or headline
 *  - Provide click PendingIntents for the interactive subviews
 *  - Bind list adapter (RemoteViewsService) and set a pending intent template for list item clicks
 *
 * Usage pattern:
 *   val views = WidgetViews().apply { update() }
 *   mgr.updateAppWidget(widgetId, views)
 */
class WidgetViews : RemoteViews(
    AppHolder.instance.context.packageName,
    R.layout.u_1
) {
    /**
     * Populate / refresh dynamic state into RemoteViews.
     * Each call rebuilds pending intents and text values.
     */
    fun update() {
        bindDate()
        bindTextAndClicks()
        bindListView()
    }

    /**
     * Bind the collection view (u0m) to its RemoteViewsService adapter and configure a PendingIntent template
     * for item clicks.
     */
    private fun bindListView() {
        val appHolder = AppHolder.instance
        val intent = Intent(appHolder.context, ListWidgetService::class.java)
        intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
        setRemoteAdapter(R.id.u0m, intent)

        val templateClickIntent = Intent(appHolder.context, FragmentHostActivity::class.java).apply {
            putExtra(StringDecoder.decodeString(byteArrayOf(), 25), R.id.u0m)
        }
        val listClickPendingIntent = PendingIntent.getActivity(
            appHolder.context,
            3,
            templateClickIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        setPendingIntentTemplate(R.id.u0m, listClickPendingIntent)
    }

    /**
     * Set the headline text and attach click PendingIntents.
     * Fallback behavior: If name is empty, show the headline with a prefix.
     */
    private fun bindTextAndClicks() {
        val state = FocusWidgetProvider.getThreadState()
        val displayHeadline = if (state.name.isNotEmpty()) state.name else NativeStringDecoder.decodeString(byteArrayOf(), 184) + state.headline
        setTextViewText(R.id.t4l, displayHeadline)

        val appHolder = AppHolder.instance
        // Editor click
        val editIntent = Intent(appHolder.context, TextInputActivity::class.java).apply {
            putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 144), state.name)
        }
        setOnClickPendingIntent(
            R.id.t4l,
            PendingIntent.getActivity(appHolder.context, 0, editIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        )

        val name = state.name
        val mainIntent = if (name.isNotEmpty()) {
            Intent(appHolder.context, WebViewActivity::class.java).apply {
                putExtra(WebViewActivity.EXTRA_TITLE, name)
                putExtra(WebViewActivity.EXTRA_URL, SdkInitHelper.instance.buildUserTag(name))
                putExtra(WebViewActivity.EXTRA_MODE, 2)
            }
        } else {
            Intent(appHolder.context, FragmentHostActivity::class.java).apply {
                putExtra(FragmentHostActivity.ARG_KEY, state.headline)
            }
        }
        setOnClickPendingIntent(
            R.id.uzp,
            PendingIntent.getActivity(
                appHolder.context,
                1,
                mainIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        // Broadcast back to the widget provider with a custom action
        val cacheIntent = Intent(appHolder.context, FocusWidgetProvider::class.java).apply {
            action = StringDecoder.decodeString(byteArrayOf(), 0)
        }
        val cachePending = PendingIntent.getBroadcast(
            appHolder.context,
            2,
            cacheIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        setOnClickPendingIntent(R.id.thn, cachePending)
    }

    /**
     * Apply the current date: two formatted values and the weekday name taken from [weekdays].
     */
    private fun bindDate() {
        val c = Calendar.getInstance()
        val day = c.get(Calendar.DAY_OF_WEEK)
        val dateFormat = SimpleDateFormat(PlatformValues.datePattern(NativeStringDecoder.decodeString(byteArrayOf(), 20)), Locale.getDefault())
        val dayFormat = SimpleDateFormat(PlatformValues.datePattern(StringDecoder.decodeString(byteArrayOf(), 79)), Locale.getDefault())
        setTextViewText(R.id.umh, dateFormat.format(c.time))
        setTextViewText(R.id.tvk, weekdays[day - 1])
        setTextViewText(R.id.l8k, dayFormat.format(c.time))
    }

    companion object {
        @JvmField
        val label = NativeStringDecoder.decodeString(byteArrayOf(), 32)

        /**
         * Weekday names, indexed by Calendar.DAY_OF_WEEK - 1.
         */
        val weekdays: List<String> = DateFormatSymbols.getInstance().weekdays.drop(1)
    }
}
