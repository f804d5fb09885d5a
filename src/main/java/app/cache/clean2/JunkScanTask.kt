/*
 * Shows a flow page that, once permission is granted, navigates with an integer extra and then
 * shows itself. On finishing, it scans pages on the IO dispatcher, totals their sizes and writes a
 * highlighted size summary into the notice subtext before running the caller's callback. The
 * loader is created lazily and cached in a field, and onDismiss resets it.
 */
package app.cache.clean2

import android.content.Context
import android.graphics.Color
import app.cache.ads.splash2.navigateWithCallback
import app.cache.files.PageLoader
import request.task.impl.LoaderFactory
import app.storage.util.CoroutineLauncher
import app.detail.nav.CardStyle
import app.detail.nav.Notice
import app.dialog2.BaseFlowPage
import app.common.text.codec.strings.StringDecoder
import app.core.text.codec.TextDecoder
import app.file.io.FileUtils2
import app.file.io.SpanStyler
import com.alibaba.android.arouter.facade.Postcard
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.y.b.PlatformValues

class JunkScanTask : BaseFlowPage() {
    private var scanner: PageLoader? = null
    /**
     * Adds type 7 to the parent's list; a null parent list stays null.
     */
    override fun getAllowedTypes(): MutableList<Int>? =
        super.getAllowedTypes()?.apply { addAll(arrayListOf(7)) }

    /**
     * Returns true at once; navigation and show run later, only if the permission callback reports
     * granted, and then is never invoked.
     */
    override fun ensurePermission(context: Context, then: ((Boolean) -> Unit)?): Boolean {
        requestPermission(context) { granted ->
            if (granted) {
                context.navigateWithCallback(NativeStringDecoder.decodeString(byteArrayOf(), 187), NavigationConfigurer)
                show()
            }
        }
        return true
    }

    override fun getIconRes(): Int =
        R.drawable.atl

    override fun createSettings(): Notice {
        return Notice(
            7,
            title = NativeStringDecoder.decodeString(byteArrayOf(), 189),
            StringDecoder.decode(byteArrayOf(), 12),
            StringDecoder.decode(byteArrayOf(), 90),
            "",
            NativeStringDecoder.decodeString(byteArrayOf(), 177),
            StringDecoder.decode(byteArrayOf(), 233),
            NativeStringDecoder.decodeString(byteArrayOf(), 14),
            NativeStringDecoder.decodeString(byteArrayOf(), 20),
            kind = CardStyle.STANDARD,
            pinned = true,
        )
    }

    /**
     * Serves as the postcard configurer, so the navigation carries the value 4.
     */
    private object NavigationConfigurer : (Postcard) -> Unit {
        override fun invoke(postcard: Postcard) {
            postcard.withInt(NativeStringDecoder.decodeString(byteArrayOf(), 50), 4)
        }
    }

    /**
     * The block runs after the scan completes, still on the IO dispatcher.
     */
    override fun setOnFinished(block: (() -> Unit)?) {
        CoroutineLauncher.launch {
            withContext(Dispatchers.IO) {
                // Reuses the cached loader and creates one only on first use; a null loader skips
                // the scan and leaves total at 0.
                val loader = scanner ?: LoaderFactory.createLoader(true).also { scanner = it }
                var total = 0L
                // Sum up the sizes of all scanned entries
                loader?.scanPages(onEachPage = { result -> total += result.size })
                if (!hasInstalledPackage(4)) setStarted(true)
                // A total at or below 1024000 bytes, for example 512000, marks the page started.
                if (total <= 1024000L) setStarted(true)
                val sizeText = FileUtils2.formatFileSizeSimple(total) + FileUtils2.sizeUnit(total)
                val content = if (total == 0L) StringDecoder.decode(byteArrayOf(), 31) else StringBuilder().let { builder ->
                    TextDecoder.appendDecoded(byteArrayOf(), 86, builder, sizeText)
                    TextDecoder.buildDecoded(byteArrayOf(), 29, builder)
                }
                settings.setSubtext(SpanStyler.highlightText(content, sizeText.toString(), 30, PlatformValues.color(NativeStringDecoder.decodeString(byteArrayOf(), 116)), true))
                block?.invoke()
            }
        }
    }

    /**
     * Picked once per instance, from 400 to 700 inclusive.
     */
    val delayMillis: Int = (400..700).random()

    override fun onDismiss() {
        scanner?.reset()
    }

    override fun isFirstRun(): Boolean = true
}
