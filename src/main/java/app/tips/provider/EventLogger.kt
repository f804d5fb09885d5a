/*
 * A BaseFlowPage that navigates to a decoded destination on each ensureAllowed call and returns
 * true. It draws its icon from a fixed drawable and builds a Notice numbered 34 from strings
 * produced by both StringDecoder and NativeStringDecoder.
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

internal class EventLogger : BaseFlowPage(){
    override fun ensureAllowed(context: Context): Boolean {
        // StringDecoder index 130 names the destination. The same index appears in the subtext
        // below but is decoded there by NativeStringDecoder.
        navigateToFragment(context, StringDecoder.decodeString(byteArrayOf(), 130))
        return true
    }

    override fun getIconRes(): Int =
        R.drawable.v6m

    /**
     * The subtext is styled from two decoded strings, 30, a colour looked up by decoded name, and
     * true.
     */
    override fun createSettings() = Notice(
        34, "",
        StringDecoder.decodeString(byteArrayOf(), 239),
        StringDecoder.decodeString(byteArrayOf(), 104),
        "",
        NativeStringDecoder.decodeString(byteArrayOf(), 224), "", "",
        "",
        kind = CardStyle.DEFAULT,
        subtext = SpanStyler.highlightText(NativeStringDecoder.decodeString(byteArrayOf(), 130),
            StringDecoder.decodeString(byteArrayOf(), 29),
            30,
            PlatformValues.color(
            StringDecoder.decodeString(byteArrayOf(), 229)),
            true)
        )
}
