/*
 * Defines a flow page whose type id 19 is appended to the base page's allowed types and also
 * passed as the first argument of its settings notice. The hosting methods behave differently.
 * showInHost puts a battery history fragment, built with the caller's callback, into the given
 * container. showWithSupport and showIn report true at once without showing anything.
 * showFragmentFor puts an item list fragment into the container and ignores the event. The notice
 * combines decoded strings, a line ending in a random number, and a highlighted subtext.
 */
package app.cache.clean2

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.battery.boost.viewmodel.BatteryHistoryFragment
import app.battery.hint.ItemListFragment
import app.clean.util.function.SingleConsumer
import app.core.text.codec.TextDecoder
import app.common.text.codec.strings.StringDecoder
import app.crash.FragmentNavigator
import app.detail.nav.CardEvent
import app.detail.nav.CardItem
import app.detail.nav.Notice
import app.dialog2.BaseFlowPage
import app.net.status.SpanFormatter
import com.android.rich.mean.battery.R
import com.y.nativecodec.StringDecryptor
import kotlin.random.Random
import com.y.b.PlatformValues

class PromoBannerCard : BaseFlowPage() {

    var cardItems: List<CardItem>? = null

    // Adds this card's type id to the ones reported by the base page
    override fun getAllowedTypes(): MutableList<Int>? {
        val list = super.getAllowedTypes()
        val extra = arrayListOf(19)
        // If the base returns null, that null is passed straight through and 19 is never added.
        list?.addAll(extra)
        return list
    }

    override fun showInHost(
        activity: FragmentActivity, group: ViewGroup, callback: SingleConsumer<Boolean>
    ) {
        // The callback is handed to the fragment, and this method does not call it itself.
        val fragment = BatteryHistoryFragment.newInstance(callback)
        // group.id is used as the container id, so the group needs a view id that the fragment
        // manager can find in the activity.
        FragmentNavigator.showFragment(activity.supportFragmentManager, fragment, group.id)
    }

    override fun showWithSupport(
        activity: FragmentActivity, group: ViewGroup, callback: SingleConsumer<Boolean>
    ) {
        // Reports success immediately, without placing any fragment or view into the group.
        callback.accept(true)
    }

    override fun showIn(
        activity: FragmentActivity, group: ViewGroup, callback: SingleConsumer<Boolean>
    ) {
        callback.accept(true)
    }

    override fun showFragmentFor(activity: FragmentActivity, group: ViewGroup, event: CardEvent) {
        // A fresh fragment is created on every call, and the event argument does not affect which
        // fragment is shown.
        val fragment = ItemListFragment()
        FragmentNavigator.showFragment(activity.supportFragmentManager, fragment, group.id)
    }

    override fun createSettings(): Notice {
        return Notice(
            19,
            StringDecoder.decode(byteArrayOf(), 206),
            StringDecryptor.decode(byteArrayOf(), 248),
            StringDecoder.decode(byteArrayOf(), 88),
            StringDecoder.decode(byteArrayOf(), 104),
            StringDecryptor.decode(byteArrayOf(), 120),
            StringDecoder.decode(byteArrayOf(), 252),
            // decoded prefix followed by a random value from 10 to 20 inclusive
            TextDecoder.appendDecoded(
                byteArrayOf(), 169,
                StringBuilder()
                    .append(StringDecryptor.decode(byteArrayOf(), 238))
                    .append((10..20).random(Random))
            ),
            StringDecryptor.decode(byteArrayOf(), 232),
            subtext = SpanFormatter.highlight(
                StringDecoder.decode(byteArrayOf(), 115),
                StringDecryptor.decode(byteArrayOf(), 192),
                30,
                PlatformValues.color(StringDecoder.decode(byteArrayOf(), 221)),
                true
            ),
            flagged = true
        )
    }

    override fun getIconRes(): Int =
        R.drawable.v4x
}
