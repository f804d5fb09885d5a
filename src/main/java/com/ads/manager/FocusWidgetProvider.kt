/*
 * A home-screen widget provider that keeps a shared BatteryViewModel in its companion object and
 * drives refreshes through UpdateScheduler. onEnabled schedules the default updates and onDisabled
 * cancels them all, while the callbacks also log string pairs through StringStore.DEFAULT.
 * onReceive handles one specific action: it seeds the counter when no items are held and then asks
 * for an immediate update. onUpdate pushes a freshly built WidgetViews to every widget id.
 */
package com.ads.manager

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.fontscale.config.session.MediaItem
import app.core.common.base.config.store.StringStore
import app.widget2.WidgetHelper
import app.widget.remote.WidgetViews
import app.timer.minute.worker.UpdateScheduler
import app.core.widget.home.state.BatteryViewModel
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import java.util.concurrent.atomic.AtomicReference

class FocusWidgetProvider : AppWidgetProvider() {

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        StringStore.DEFAULT.log(
            StringDecoder.decodeString(byteArrayOf(), 39),
            NativeStringDecoder.decodeString(byteArrayOf(), 128)
        )
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        StringStore.DEFAULT.log(
            NativeStringDecoder.decodeString(byteArrayOf(), 17),
            StringDecoder.decodeString(byteArrayOf(), 87),
        )
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        StringStore.DEFAULT.log(StringDecoder.decodeString(byteArrayOf(), 160), NativeStringDecoder.decodeString(byteArrayOf(), 243))
        UpdateScheduler.instance.cancelAll()
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        StringStore.DEFAULT.log(NativeStringDecoder.decodeString(byteArrayOf(), 232), NativeStringDecoder.decodeString(byteArrayOf(), 122))
        UpdateScheduler.instance.scheduleDefault()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The base call runs first and dispatches the standard widget broadcasts to onUpdate,
        // onEnabled and the other callbacks, so the code below only adds handling for one extra
        // action.
        super.onReceive(context, intent)
        if (context == null) {
            return
        }

        if (intent == null) {
            return
        }

        val intentAction = intent.action
        if (intentAction == null) {
            return
        }

        StringStore.DEFAULT.log(NativeStringDecoder.decodeString(byteArrayOf(), 47), StringDecoder.decodeString(byteArrayOf(), 160) + intentAction)
        // Only this one action is handled here; any other action ends after the log line.
        if (intentAction == StringDecoder.decodeString(byteArrayOf(), 0)) {
            val items = getThreadState().items
            // With no items held, the counter is set to 1 and the widgets are redrawn and notified
            // at once; when items are held, the state is left untouched.
            if (items == null || items.isEmpty()) {
                setCounter(1)
                WidgetHelper.update()
                WidgetHelper.notifyDataChanged()
            }

            // This runs whether or not items were present and asks the scheduler for an update
            // with zero delay.
            UpdateScheduler.instance.scheduleUpdate(0L)
        }
    }

    override fun onRestored(context: Context, oldWidgetIds: IntArray, newWidgetIds: IntArray) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        StringStore.DEFAULT.log(StringDecoder.decodeString(byteArrayOf(), 114), StringDecoder.decodeString(byteArrayOf(), 137))
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        StringStore.DEFAULT.log(StringDecoder.decodeString(byteArrayOf(), 5), NativeStringDecoder.decodeString(byteArrayOf(), 38))
        if (context == null) {
            return
        }

        if (appWidgetManager == null) {
            return
        }

        if (appWidgetIds == null) {
            return
        }

        // Each id gets its own new WidgetViews, filled by update() before it is handed to the
        // manager. A null context, manager or id array ends the call before this loop.
        for (int in appWidgetIds) {
            val widget = WidgetViews()
            widget.update()
            appWidgetManager.updateAppWidget(int, widget)
        }
    }

    companion object {

        /**
         * This holder is shared by every provider instance and by the static setters. It starts
         * with a model, and getThreadState replaces a null value with a new one.
         */
        private val stateRef = AtomicReference<BatteryViewModel>(BatteryViewModel())
        @JvmField
        val keyPrimary: String = NativeStringDecoder.decodeString(byteArrayOf(), 165)
        @JvmField
        val keySecondary: String = StringDecoder.decodeString(byteArrayOf(), 13)
        @JvmField
        val keyTertiary: String = NativeStringDecoder.decodeString(byteArrayOf(), 81)

        fun setLabel(value: String?) {
            val viewModel = getThreadState()
            // A null label is stored as the empty string.
            viewModel.setName(value ?: "")
        }

        fun setCounter(value: Int) {
            val viewModel = getThreadState()
            viewModel.setState(value)
        }

        fun getThreadState(): BatteryViewModel {
            var viewModel = stateRef.get()
            if (viewModel == null) {
                viewModel = BatteryViewModel()
                stateRef.set(viewModel)
            }
            return viewModel
        }

        fun setItems(value: List<MediaItem>?) {
            getThreadState().updateItems(value)
        }

    }

}
