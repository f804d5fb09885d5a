/*
 * Defines a tool-style flow page for the torch. It builds the page's Notice card, starts fragment
 * navigation when access is checked, and uses the same icon that ItemSource maps to id 107.
 */
package app.tips.provider

import android.content.Context
import android.graphics.Color
import app.ads.splash2.navigateToFragment
import app.detail.nav.CardStyle
import app.detail.nav.Notice
import app.dialog2.BaseFlowPage
import app.file.io.SpanStyler
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder
import com.y.b.PlatformValues

class TorchItem : BaseFlowPage() {

    /**
     * Positional arguments fill the Notice's leading fields in order, and kind and subtext are
     * passed by name. The subtext is decoded text passed through SpanStyler.highlightText together
     * with 30, a color from PlatformValues and true.
     */
    override fun createSettings(): Notice {
        return Notice(
            37,
            "",
            NativeStringDecoder.decodeString(byteArrayOf(), 86),
            StringDecoder.decodeString(byteArrayOf(), 121),
            "",
            StringDecoder.decodeString(byteArrayOf(), 243),
            "",
            "",
            "",
            kind = CardStyle.TOOL,
            subtext =SpanStyler.highlightText(StringDecoder.decodeString(byteArrayOf(), 141), "", 30, PlatformValues.color(StringDecoder.decodeString(byteArrayOf(), 27)), true)
        )
    }

    /**
     * Starts navigation and then always reports the page as allowed, so callers never get false
     * here.
     */
    override fun ensureAllowed(context: Context): Boolean {
        navigateToFragment(context, NativeStringDecoder.decodeString(byteArrayOf(), 3))
        return true
    }

    override fun getIconRes(): Int {
        return R.drawable.hj9
    }
}
