/*
 * Defines a flow page of type 14 that shows its content as fragments inside a host container. The
 * 14 added in getAllowedTypes is the same type that createSettings puts on its Notice. Each
 * display path gives a new fragment to FragmentNavigator, using the container's id.
 * showFragmentFor places a CountFragment, and showInHost places a WordListFragment that carries
 * the caller's callback.
 */
package app.cache.clean2

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.clean.util.function.SingleConsumer
import app.common.text.codec.strings.StringDecoder
import app.crash.FragmentNavigator
import app.detail.nav.CardEvent
import app.detail.nav.CardStyle
import app.detail.nav.Notice
import app.detail.nav.ProbeConfig
import app.detail.nav.Size
import app.dialog2.BaseFlowPage
import app.file.io.SpanStyler
import app.ui.list.CountFragment
import app.ui.list.WordListFragment
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import com.y.b.PlatformValues

class BatteryAnimPromo : BaseFlowPage() {

    override fun getAllowedTypes(): MutableList<Int>? {
        // If super returns null, the safe call skips the add and null is returned. Otherwise 14 is
        // appended to the list super returned, even if that list already contains it.
        val allowedTypes = super.getAllowedTypes()
        allowedTypes?.addAll(arrayListOf(14))
        return allowedTypes
    }

    override fun getSecondaryItem(): ProbeConfig? {
        // The second Size starts at 23, where the first one ends, and the last argument is null.
        return ProbeConfig(
            "",
            R.raw.u2v,
            Size(0, 23),
            Size(23, 116),
            null
        )
    }

    override fun showFragmentFor(activity: FragmentActivity, container: ViewGroup, currentComponent: CardEvent) {
        FragmentNavigator.instance.showFragment(
            activity.supportFragmentManager,
            CountFragment(),
            container.id
        )
    }

    override fun createSettings(): Notice {
        // The subtext is built by SpanStyler.highlightText from two decoded strings, the value 30,
        // a color looked up through PlatformValues and true. The kind is fixed at
        // CardStyle.DEFAULT.
        return Notice(
            14,
            StringDecoder.decodeString(byteArrayOf(), 187),
            NativeStringDecoder.decodeString(byteArrayOf(), 56),
            StringDecoder.decodeString(byteArrayOf(), 18),
            NativeStringDecoder.decodeString(byteArrayOf(), 95),
            NativeStringDecoder.decodeString(byteArrayOf(), 220),
            StringDecoder.decodeString(byteArrayOf(), 3),
            NativeStringDecoder.decodeString(byteArrayOf(), 35),
            StringDecoder.decodeString(byteArrayOf(), 243),
            kind = CardStyle.DEFAULT,
            subtext = SpanStyler.highlightText(
                NativeStringDecoder.decodeString(byteArrayOf(), 131),
                StringDecoder.decodeString(byteArrayOf(), 208),
                30,
                PlatformValues.color(StringDecoder.decodeString(byteArrayOf(), 188)),
                true
            ),
        )
    }

    override fun showInHost(parent: FragmentActivity, container: ViewGroup, callback: SingleConsumer<Boolean>) {
        // The callback goes only into the new WordListFragment, so any Boolean result reaches the
        // caller through that fragment.
        val fragment = WordListFragment.newInstance(callback)
        FragmentNavigator.instance.showFragment(
            parent.supportFragmentManager,
            fragment,
            container.id
        )
    }

    override fun getIconRes(): Int = R.drawable.jeb
}
