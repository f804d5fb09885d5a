/*
 * Holds UI and storage helpers for a battery screen. One sets layout weights on the children of a
 * LinearLayout container. One builds a configured PickerView that passes its inflated view and
 * chosen date to caller callbacks. A pair stores a LabeledLong value as a JSON string under one
 * preference key. saveSettings writes what loadSettings reads back, and both build the key from
 * the same decode call, so those two calls must change together.
 */
package app.model.callback

import app.preferences2.PreferenceStore

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.cache.entry.LabeledLong as BatteryViewModel
import app.battery.ui.detail.PickerConfig
import app.battery.ui.view.PickerView
import app.common.text.codec.strings.StringDecoder
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import java.util.Calendar
import java.util.Date
import com.y.b.PlatformValues

object PageNavigator {
    @JvmStatic
    val instance: PageNavigator get() = this


    private val key = StringDecoder.decode(byteArrayOf(), 53)

    /**
     * Child 0 gets firstWeight and each later child gets secondWeight; for example, 2f and 1f over
     * three zero-width children give the first child half the space. Each child's layoutParams
     * must be LinearLayout.LayoutParams, or the cast throws. The container needs at least one
     * child, or the access on child 0 fails.
     */
    fun setChildWeights(root: View, firstWeight: Float, secondWeight: Float) {
        val container = root.findViewById<ViewGroup>(R.id.axc)
        container.getChildAt(0).apply {
            val params = layoutParams as LinearLayout.LayoutParams
            params.weight = firstWeight
            layoutParams = params
        }
        // Starting at 1 skips the first child, so with a single child this loop does nothing.
        for (i in 1 until container.childCount) {
            container.getChildAt(i).apply {
                val params = layoutParams as LinearLayout.LayoutParams
                params.weight = secondWeight
                layoutParams = params
            }
        }
    }

    fun createPicker(
        host: Context,
        restoredDate: Calendar,
        decor: ViewGroup,
        onView: (View) -> Unit,
        onDate: (Date) -> Unit
    ): PickerView = PickerView(
        PickerConfig(2).apply {
            context = host
            // The two-argument listener does nothing; the chosen date reaches the caller through
            // dateListener instead.
            listener = { _, _ -> }
            cancelable = true
            calendar = restoredDate
            layoutRes = R.layout.ean
            onViewInflated = { inflatedView ->
                onView(inflatedView)
            }
            dateListener = { date ->
                onDate(date)
            }
            textSize = 13
            toolbarVisible = true
            accentColor = PlatformValues.color(StringDecoder.decode(byteArrayOf(), 235))
            // As an ARGB int, this is opaque black.
            backgroundColor = -0x1000000
            visibleFields = booleanArrayOf(true, true, true, false, false, false)
            yearLabel = StringDecoder.decode(byteArrayOf(), 245)
            monthLabel = StringDecoder.decode(byteArrayOf(), 18)
            dayLabel = StringDecoder.decode(byteArrayOf(), 223)
            hourLabel = StringDecoder.decode(byteArrayOf(), 54)
            minuteLabel = NativeStringDecoder.decodeString(byteArrayOf(), 75)
            secondLabel = StringDecoder.decode(byteArrayOf(), 143)
            itemHeight = 3f
            yearOffset = 0
            monthOffset = 0
            dayOffset = 0
            hourOffset = 0
            minuteOffset = 0
            secondOffset = 0
            enableHeader = false
            textColor = PlatformValues.color(StringDecoder.decode(byteArrayOf(), 10))
            visibleItems = 5
            this.decor = decor
            enableFooter = false
        }
    ).apply {
        // Pressing back or tapping outside the picker does not dismiss it.
        setCancelOnBack(false)
        setDismissOnOutsideClick(false)
    }

    fun loadSettings(): BatteryViewModel? {
        val raw = PreferenceStore.instance.getString(NativeStringDecoder.decodeString(byteArrayOf(), 240))
        // A missing or empty stored string returns null without any parsing.
        return if (raw.isNullOrEmpty()) null else {
            try {
                JsonStore.instance.gson().fromJson(raw, BatteryViewModel::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Replaces any value already stored under the same key.
     */
    fun saveSettings(data: BatteryViewModel) {
        PreferenceStore.instance.putString(
            NativeStringDecoder.decodeString(byteArrayOf(), 240),
            JsonStore.instance.toJson(data)
        )
    }

}
