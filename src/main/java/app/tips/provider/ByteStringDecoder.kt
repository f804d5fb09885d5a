/*
 * A BaseFlowPage that opens a destination named by a native-decoded string on every ensureAllowed
 * call and then returns true. It describes its card with a Notice numbered 36, built entirely from
 * NativeStringDecoder results, and shows a fixed drawable icon.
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
import com.y.b.PlatformValues

class ByteStringDecoder: BaseFlowPage() {
    override fun ensureAllowed(context: Context): Boolean {
        // Because true is always returned, the caller proceeds after this navigation has been
        // started.
        navigateToFragment(context, NativeStringDecoder.decodeString(byteArrayOf(), 237))
        return true
    }

    override fun createSettings(): Notice {
        // Index 174 is decoded twice, once for the card's third text and once as the colour name
        // passed to PlatformValues.color. Changing one therefore changes both.
        return Notice(
            36, "",
            NativeStringDecoder.decodeString(byteArrayOf(), 252),
            NativeStringDecoder.decodeString(byteArrayOf(), 174),
            "",
            NativeStringDecoder.decodeString( byteArrayOf(), 11), "", "", "",
            kind = CardStyle.DEFAULT,
            subtext = SpanStyler.highlightText(
                NativeStringDecoder.decodeString(byteArrayOf(), 75),
                "",
                30,
                PlatformValues.color(
                    NativeStringDecoder.decodeString(byteArrayOf(),174)),
                true))
    }

    override fun getIconRes(): Int =
         R.drawable.mqb
}
