/*
 * Supplies a BaseFlowPage with a fixed icon, a ProbeConfig built from a raw resource and Size(0,
 * 31), and a Notice of type 11 whose texts come from the two string decoders. showInHost wraps the
 * caller's callback in a fragment from PromptCallbackWrapper.newInstance and shows it through
 * FragmentNavigator in the given container. The type 11 appears both in the Notice and in
 * getAllowedTypes, so the two must change together.
 */
package app.cache.clean2

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.common.text.codec.strings.StringDecoder
import app.dialog2.BaseFlowPage
import app.detail.nav.CardStyle
import app.detail.nav.Notice
import app.detail.nav.ProbeConfig
import app.detail.nav.Size
import app.main.feature.ui.animation.pages.battery.BatteryFragment as PromptCallbackWrapper
import app.crash.FragmentNavigator
import app.clean.util.function.SingleConsumer
import app.file.io.SpanStyler
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import com.y.b.PlatformValues

class RewardPromptDialog : BaseFlowPage() {

    override fun getIconRes(): Int = R.drawable.tc3

    override fun getSecondaryItem(): ProbeConfig = ProbeConfig(
        "",
        R.raw.atu,
        null,
        Size(0, 31),
        null
    )

    override fun createSettings() = Notice(
        11,
        NativeStringDecoder.decodeString(byteArrayOf(), 56),
        StringDecoder.decodeString(byteArrayOf(), 255),
        NativeStringDecoder.decodeString(byteArrayOf(), 232),
        "",
        NativeStringDecoder.decodeString(byteArrayOf(), 36),
        StringDecoder.decodeString(byteArrayOf(), 204),
        StringDecoder.decodeString(byteArrayOf(), 169),
        NativeStringDecoder.decodeString(byteArrayOf(), 131),
        kind = CardStyle.DEFAULT,
        subtext = SpanStyler.highlightText(
            NativeStringDecoder.decodeString(byteArrayOf(), 205),
            StringDecoder.decodeString(byteArrayOf(), 161),
            30,
            PlatformValues.color(StringDecoder.decodeString(byteArrayOf(), 126)),
            true
        )
    )

    override fun showInHost(host: FragmentActivity, container: ViewGroup, callback: SingleConsumer<Boolean>) {
        val wrappedCallback = PromptCallbackWrapper.newInstance(callback)
        // The callback is never called here; it travels only inside the fragment made by
        // newInstance.
        FragmentNavigator.showPrompt(host.supportFragmentManager, wrappedCallback, container.id)
    }

    // Adds this page's dialog type to the inherited list
    override fun getAllowedTypes(): MutableList<Int>? {
        val types = super.getAllowedTypes()
        val extraTypes = arrayListOf(11)
        // When the parent returns null, the safe call skips the add and null is returned; 11 is
        // appended even if the list already holds it.
        types?.addAll(extraTypes)
        return types
    }
}
