/*
 * Presents a junk-scan notice page of type 25 that scans storage and reports what it found.
 * setOnFinished runs the scan on the IO dispatcher through a lazily created loader, totals bytes
 * and entry counts, then fills the page's subtext and hint from those totals. ensurePermission
 * asks for permission and, once it is granted, navigates onward and closes the flow, while
 * onDismiss resets the loader so a later scan starts over.
 */
package app.cache.clean2

import android.content.Context
import android.graphics.Color
import app.cache.ads.splash2.navigateWithCallback
import app.cache.files.PageLoader
import app.common.text.codec.strings.StringDecoder
import app.core.templates.StringTemplates
import app.detail.nav.CardStyle
import app.detail.nav.Notice
import app.dialog2.BaseFlowPage
import app.dialog2.ScanSettings
import app.file.io.FileUtils2
import app.file.io.SpanStyler
import app.storage.util.CoroutineLauncher
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import request.task.impl.LoaderFactory
import com.y.b.PlatformValues

class JunkScanFragment : BaseFlowPage() {

    private var scanner: PageLoader? = null

    /**
     * Picked once per instance, anywhere from 400 to 700 inclusive.
     */
    val delayMillis = (400..700).random()

    /**
     * Adds type 25, the same number passed to Notice in createSettings, to the parent's list; if
     * the parent returns null, so does this.
     */
    override fun getAllowedTypes() = super.getAllowedTypes()?.apply { addAll(arrayListOf(25)) }

    /**
     * Returns true at once; the permission result arrives later through the callback, and only a
     * granted result navigates and ends the flow.
     */
    override fun ensurePermission(ctx: Context, onComplete: ((Boolean) -> Unit)?): Boolean {
        requestPermission(ctx) {
            if (it) {
                ctx.navigateWithCallback(NativeStringDecoder.decodeString(byteArrayOf(), 66)) {
                    it.withInt(NativeStringDecoder.decodeString(byteArrayOf(), 255), 4)
                }
                // Closes the flow only after the navigation call has been issued.
                dismissFlow()
            }
        }
        return true
    }

    override fun createSettings() = Notice(
        25,
        NativeStringDecoder.decodeString(byteArrayOf(), 89),
        NativeStringDecoder.decodeString(byteArrayOf(), 249),
        NativeStringDecoder.decodeString(byteArrayOf(), 157),
        "",
        NativeStringDecoder.decodeString(byteArrayOf(), 88),
        StringDecoder.decode(byteArrayOf(), 66),
        "",
        NativeStringDecoder.decodeString(byteArrayOf(), 136),
        kind = CardStyle.PRIMARY,
        flagged = false
    )

    override fun requiresPermission() = true

    override fun isFirstRun() = true

    override fun getIconRes() = R.drawable.atl

    override fun onDismiss() {
        scanner?.reset()
    }

    override fun setOnFinished(onFinished: (() -> Unit)?) {
        var size = 0L
        var count = 0L
        CoroutineLauncher.instance.launch {
            withContext(Dispatchers.IO) {
                // Creates the loader on the first scan only; later scans reuse it until onDismiss
                // resets it.
                scanner ?: run { scanner = LoaderFactory.createPageLoader(true) }
                // Sums the total size and the number of entries over all loaded items
                scanner?.loadAll { data ->
                    size += data.size
                    data.items?.forEach { count += it.entries?.size ?: 0 }
                }
                // Either check may request dismissal, but neither returns, so the text below is
                // still built and onFinished still runs.
                if (!hasInstalledPackage(4)) {
                    dismissWhenStarted(true)
                }
                // A total of 1024000 bytes or less dismisses, while 1024001 bytes does not.
                if (size <= 1024000) {
                    dismissWhenStarted(true)
                }
                val text = FileUtils2.formatFileSizeSimple(size) + FileUtils2.sizeUnit(size)
                // A zero total picks a fixed message; any other total is formatted and inserted
                // into a decoded template.
                val desc = if (size == 0L) {
                    NativeStringDecoder.decodeString(byteArrayOf(), 105)
                } else {
                    val builder = StringBuilder()
                    StringTemplates.appendDecoded(byteArrayOf(), 222, builder, text)
                    StringTemplates.buildDecoded(byteArrayOf(), 44, builder)
                }
                settings.setSubtext(SpanStyler.highlightText(desc, text, 30, PlatformValues.color(NativeStringDecoder.decodeString(byteArrayOf(), 121)), true))
                // The hint is a fixed string when scan settings are enabled; otherwise the parent
                // builds it from the byte total and entry count.
                settings.setHint(if (ScanSettings.instance.enabled) StringDecoder.decode(byteArrayOf(), 131) else super.buildSpannedMessage(size, count))

                // Runs inside the IO context, so the callback is invoked off the main thread.
                onFinished?.invoke()
            }
        }
    }
}
