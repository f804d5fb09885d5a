/*
 * Builds three styled texts for a dialog and publishes them through LiveData fields for observers
 * to read. loadAll runs the three loaders in turn. Each loader takes a decoded or resource string
 * and finds target substrings in it. It attaches clickable, underlined spans to those substrings
 * and assigns the result to its LiveData. Both tip loaders share linkify, so both tips get the
 * same two links, and each link logs an analytics message before opening an info dialog from
 * ReportDialogs.
 */
package app.ui.dialog3

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.binding.generated.AnalyticsLogger
import app.binding.generated.AppSdk
import app.crash.ReportDialogs
import app.file.io.ThemeColors
import app.common.text.codec.strings.StringDecoder
import app.ui.base2.AppHolder
import app.viewmodel2.BaseViewModel
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import com.y.b.PlatformValues

class DialogViewModel : BaseViewModel() {

    val batteryStatus = MutableLiveData<CharSequence?>()
    val tipOne = MutableLiveData<CharSequence?>()
    val tipTwo = MutableLiveData<CharSequence?>()

    /**
     * Marks only the first match of target, found with indexOf; when target is absent the builder
     * is returned unchanged with no span.
     */
    private fun applyColorLink(
        builder: SpannableStringBuilder,
        target: String,
        action: () -> Unit
    ) {
        val start = builder.indexOf(target)
        if (start == -1) return

        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    action()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // updateDrawState runs on every redraw of the span, so this color is decoded
                    // each time the text is drawn rather than once.
                    ds.color = PlatformValues.color(StringDecoder.decode(byteArrayOf(), 181))
                    ds.isUnderlineText = true
                }
            },
            start,
            start + target.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Differs from applyColorLink in two ways: it takes its color from the app theme, and on click
     * it clears the TextView's highlight color so the tapped link shows no colored press
     * background.
     */
    private fun applyLink(
        builder: SpannableStringBuilder,
        target: String,
        action: () -> Unit
    ) {
        val start = builder.indexOf(target)
        if (start == -1) return

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of the link; a
        // target of length 3 found at index 4 covers indices 4 to 6.
        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    (widget as? TextView)?.highlightColor = Color.TRANSPARENT
                    action()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ThemeColors.getThemeColor(AppHolder.app)
                    ds.isUnderlineText = true
                }
            },
            start,
            start + target.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    fun loadBatteryStatus() {
        // The app name is appended after the prefix, so the link found by indexOf covers the tail
        // of the text.
        val prefix = StringDecoder.decode(byteArrayOf(), 212)
        val appName = AppSdk.instance.appName
        val text = SpannableStringBuilder(prefix + appName)

        applyColorLink(
            builder = text,
            target = appName.toString(),
            action = {  }
        )

        batteryStatus.value = text
    }

    fun loadTipOne() {
        val raw = AppHolder.getText4(R.string.l01)
        val builder = linkify(raw)
        tipOne.value = builder
    }

    /**
     * Copies raw into a new builder, so the caller's text is not modified; a raw text containing
     * neither target comes back without links.
     */
    fun linkify(raw: CharSequence): SpannableStringBuilder {
        val builder = SpannableStringBuilder(raw)

        applyLink(
            builder,
            NativeStringDecoder.decode(byteArrayOf(), 82)
        ) {
            AnalyticsLogger.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 255))
            ReportDialogs.instance.showAppInfo()
        }

        applyLink(
            builder,
            StringDecoder.decode(byteArrayOf(), 58)
        ) {
            AnalyticsLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 118))
            ReportDialogs.instance.showDeviceInfo()
        }

        return builder
    }

    fun loadTipTwo() {
        val raw = AppHolder.getText4(R.string.dab)
        val builder = linkify(raw)
        tipTwo.value = builder
    }

    /**
     * MutableLiveData.value must be set on the main thread, so this and each loader must be called
     * from it.
     */
    fun loadAll() {
        loadBatteryStatus()
        loadTipOne()
        loadTipTwo()
    }

    override fun clear() {
    }
}
