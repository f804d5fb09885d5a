/*
 * Describes one battery page for a cache-page host. It supplies the tab and empty-state icons, a
 * menu entry with decoded labels and a two-colour title, and a factory for the battery detail
 * fragment. getPageInfo builds the MenuEntry and takes its seventh argument from
 * buildColoredTitle. getFragmentInstance wraps the caller's callback so that results from the
 * detail fragment are relayed to it.
 */
package app.battery.task

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import app.battery.ui.fragment.info.detail.screen.card.BatteryFragment as BatteryInfoFragment
import app.cache.pages.CacheItem
import app.clean.util.function.TripleConsumer
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import app.data.battery.MenuEntry
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import com.y.b.PlatformValues

class BatteryTipFragmentConfig : CacheItem() {
    /**
     * Accepts any input, including null, so this page is offered whatever data is passed.
     */
    override fun isSupported(data: Any?): Boolean {
        return true
    }

    override fun getTabIconRes(): Int {
        return R.drawable.cdw
    }
    
    override fun getEmptyIconRes(): Int {
        return R.drawable.hrn
    }

    override fun getPageInfo(): MenuEntry {
        return MenuEntry(
            2,
            NativeStringDecoder.decodeString(byteArrayOf(), 100),
            NativeStringDecoder.decodeString(byteArrayOf(), 111),
            "",
            NativeStringDecoder.decodeString(byteArrayOf(), 193),
            NativeStringDecoder.decodeString(byteArrayOf(), 11),
            buildColoredTitle(),
            "",
            ""
        ).apply {
            // Priority and stepTag are set on the finished entry through apply, not through the
            // constructor.
            priority = 26
            stepTag = StringDecoder.decodeString(byteArrayOf(), 100)
        }
    }

    private fun buildColoredTitle(): CharSequence {
        val prefix = StringDecoder.decodeString(byteArrayOf(), 189)
        val highlight = StringDecoder.decodeString(byteArrayOf(), 49)
        
        // The text is the prefix followed by the highlight, so the highlight runs from
        // prefix.length up to prefix.length + highlight.length. For example, a 5-character prefix
        // and a 3-character highlight colour indices 5 to 7.
        val spannable = SpannableString(TextBuilder.concat(prefix, highlight))
        val colorSpan = ForegroundColorSpan(
            PlatformValues.color(StringDecoder.decodeString(byteArrayOf(), 206))
        )
        // SPAN_INCLUSIVE_EXCLUSIVE gives the colour to text inserted at the span's start but not
        // to text inserted at its end.
        spannable.setSpan(
            colorSpan, 
            prefix.length, 
            prefix.length + highlight.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Each call creates a new wrapper lambda, so resultCallback receives only what the wrapper
     * forwards. The fragment argument is passed through unchanged.
     */
    override fun getFragmentInstance(resultCallback: TripleConsumer<Fragment, Boolean, Boolean>): Fragment {
        // The second flag is always reported as false; only the third one is passed through
        return BatteryInfoFragment.newInstance { fragment, success, cancelled ->
            resultCallback.accept(fragment, false, cancelled)
        }
    }
}
