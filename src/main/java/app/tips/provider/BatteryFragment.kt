/*
 * A BaseFlowPage that describes its card with a Notice built from decoded strings, uses a fixed
 * drawable icon and reports itself disabled. For a card event it shows the battery start page in
 * the given container. When shown in the host, it places a PowerSaverFragment there instead, and
 * the caller's callback goes to that fragment. showIn does nothing.
 */
package app.tips.provider

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.battery.ui.start.StartFragment as BatteryStartPage
import app.clean.util.function.SingleConsumer
import app.crash.FragmentNavigator
import app.detail.nav.CardEvent
import app.detail.nav.CardStyle
import app.detail.nav.Notice
import app.dialog2.BaseFlowPage
import app.file.io.SpanStyler
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder
import ui.charging.saver.PowerSaverFragment
import com.y.b.PlatformValues

internal class BatteryFragment : BaseFlowPage(){
    override fun showFragmentFor(activity: FragmentActivity, group: ViewGroup, event: CardEvent) {
        // The group's view id is the container id passed to FragmentNavigator, and a fresh start
        // page is created on each call.
        FragmentNavigator.showFragment(activity.supportFragmentManager, BatteryStartPage.newInstance(), group.id)
    }

    override fun getIconRes(): Int =
        R.drawable.hbf

    /**
     * A getter that returns true on every read.
     */
    override val isDisabled: Boolean
        get() = true

    /**
     * The card is numbered 30, and its texts come from decoded indices. The subtext is styled by
     * SpanStyler.highlightText from two decoded strings, the value 30, a colour that
     * PlatformValues.color looks up by a decoded name, and true. flagged is set to false.
     */
    override fun createSettings() = Notice(
        30, NativeStringDecoder.decodeString(byteArrayOf(), 218),
        NativeStringDecoder.decodeString(byteArrayOf(), 220),
        NativeStringDecoder.decodeString(byteArrayOf(), 247),
        "",
        NativeStringDecoder.decodeString(byteArrayOf(), 84), "", "", "",
        kind = CardStyle.DEFAULT, subtext = SpanStyler.highlightText(StringDecoder.decodeString(byteArrayOf(), 218), StringDecoder.decodeString(byteArrayOf(), 255),30, PlatformValues.color(
            StringDecoder.decodeString(byteArrayOf(), 96)
        ), true), flagged = false)

    override fun showInHost(activity: FragmentActivity, group: ViewGroup, callback: SingleConsumer<Boolean>) {
        // The callback is handed to PowerSaverFragment.create rather than called here.
        val fragment = PowerSaverFragment.create(callback)
        FragmentNavigator.showFragment(activity.supportFragmentManager, fragment, group.id)

    }
    override fun showIn(activity: FragmentActivity, group: ViewGroup, callback: SingleConsumer<Boolean>) {

    }
}
