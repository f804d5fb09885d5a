/*
 * A BaseFlowPage that, when asked whether it is allowed, navigates to a destination named by a
 * decoded string and then returns true. It supplies a fixed drawable icon and a Notice card built
 * from decoded strings.
 */
package app.tips.provider

import android.content.Context
import android.graphics.Color
import app.ads.splash2.navigateToFragment
import app.dialog2.BaseFlowPage
import app.detail.nav.CardStyle
import app.detail.nav.Notice
import app.file.io.SpanStyler
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder
import com.y.b.PlatformValues

internal class BatteryViewModel : BaseFlowPage(){
    override fun ensureAllowed(context: Context): Boolean {
        // Navigation is a side effect of the check itself, so every call to ensureAllowed opens
        // this destination before reporting true.
        navigateToFragment(context, StringDecoder.decodeString(byteArrayOf(), 101))
        return true
    }
    override fun getIconRes(): Int =
        R.drawable.ag6

    /**
     * The card is numbered 38 and leaves its first text empty. The subtext highlights a decoded
     * string with an empty second argument, 30, and a colour looked up by decoded name.
     */
    override fun createSettings() = Notice(
        38, "",
        NativeStringDecoder.decodeString(byteArrayOf(), 79),
        StringDecoder.decodeString(byteArrayOf(), 80),
        "",
        StringDecoder.decodeString(byteArrayOf(), 180), "", "", "",
        kind = CardStyle.DEFAULT,
        subtext = SpanStyler.highlightText(NativeStringDecoder.decodeString(byteArrayOf(), 186),
            "",
        30,
        PlatformValues.color(
            StringDecoder.decodeString(byteArrayOf(), 150)),
        true))


}
