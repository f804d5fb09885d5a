/*
 * Defines an open BaseFlowPage with its own icon, a ProbeConfig built from a raw resource and
 * Size(0, 27), and a Notice of type 9 with a decoded subtext and flagged = true. showInHost wraps
 * the caller's callback in a MeterFragment and shows it through FragmentNavigator in the given
 * container. getAllowedTypes extends the parent's list with the same 9 used in the Notice.
 */
package app.cache.clean2

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.common.text.codec.strings.StringDecoder
import app.dialog2.BaseFlowPage
import app.detail.nav.CardStyle
import app.detail.nav.Notice
import app.detail.nav.ProbeConfig
import app.detail.nav.Size
import app.progress.viewmodel.MeterFragment
import app.crash.FragmentNavigator
import app.clean.util.function.SingleConsumer
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

open class SimplePromptDialog : BaseFlowPage() {

    override fun getIconRes(): Int = R.drawable.a_i

    override fun getSecondaryItem(): ProbeConfig = ProbeConfig(
        "",
        R.raw.hw_,
        null,
        Size(0, 27),
        null
    )

    override fun createSettings() = Notice(
        9,
        NativeStringDecoder.decodeString(byteArrayOf(), 68),
        StringDecoder.decodeString(byteArrayOf(), 64),
        NativeStringDecoder.decodeString(byteArrayOf(), 63),
        StringDecoder.decodeString(byteArrayOf(), 48),
        NativeStringDecoder.decodeString(byteArrayOf(), 38),
        StringDecoder.decodeString(byteArrayOf(), 135),
        StringDecoder.decodeString(byteArrayOf(), 68),
        StringDecoder.decodeString(byteArrayOf(), 199),
        kind = CardStyle.DEFAULT,
        subtext = NativeStringDecoder.decodeString(byteArrayOf(), 146),
        flagged = true
    )

    override fun showInHost(host: FragmentActivity, container: ViewGroup, callback: SingleConsumer<Boolean>) {
        val wrappedCallback = MeterFragment.newInstance(callback)
        FragmentNavigator.showPrompt(host.supportFragmentManager, wrappedCallback, container.id)
    }

    // Adds this page's dialog type to the inherited list
    override fun getAllowedTypes(): MutableList<Int>? {
        val types = super.getAllowedTypes()
        val extraTypes = arrayListOf(9)
        // A null list from the parent stays null; otherwise 9 is added without checking for an
        // existing entry.
        types?.addAll(extraTypes)
        return types
    }
}
