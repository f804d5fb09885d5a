/*
 * Shows a page that waits for permission, then navigates with a tab argument and loads its data.
 * It totals cache sizes and entry counts on the IO dispatcher to fill in the card's subtext and
 * hint. The PageLoader held in controller is created on first use in setOnFinished, reused by
 * later calls, and reset on dismiss.
 */
package app.cache.clean2

import android.content.Context
import android.graphics.Color
import app.ads.splash2.navigateWithCallback
import app.cache.files.PageLoader
import app.detail.nav.CardStyle
import app.detail.nav.Notice
import app.dialog2.BaseFlowPage
import app.dialog2.ScanSettings
import app.file.io.FileUtils2 as FormatTextAdapter
import app.file.io.SpanStyler
import app.storage.util.CoroutineLauncher
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import request.task.impl.LoaderFactory
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import com.y.b.PlatformValues

class CacheCleanPage : BaseFlowPage() {

    /**
     * Built lazily inside setOnFinished; onDismiss resets it but keeps the reference for reuse.
     */
    private var controller: PageLoader? = null

    /**
     * Adds 21 and 100 to the superclass list in place; when the superclass returns null, null is
     * returned and the extra values are dropped.
     */
    override fun getAllowedTypes(): MutableList<Int>? {
        val permissions = super.getAllowedTypes()
        val list = arrayListOf(
            21,
            100,
        )
        return permissions?.apply {
            addAll(list)
        }
    }

//检查权限
    override fun ensurePermission(
        context: Context,
        callback: ((Boolean) -> Unit)?
    ): Boolean {
        requestPermission(context) {
            if (it) {
                // Navigation happens before load(), and neither runs when the callback reports
                // false.
                navigateWithCallback(
                    context,
                    StringDecoder.decodeString(byteArrayOf(), 120),
                    PostcardTabSetter
                )

                load()
            }
        }
        // Returned at once, before the permission result arrives, so it never reflects whether
        // permission was granted.
        return true
    }


    override fun createSettings(): Notice {
        (400..700).random()
        // Card of type 21 with default style, not flagged; two of its text slots are left empty.
        return Notice(
            21,
            NativeStringDecoder.decodeString(byteArrayOf(), 253),
            NativeStringDecoder.decodeString(byteArrayOf(), 236),
            StringDecoder.decodeString(byteArrayOf(), 193),
            "",
            NativeStringDecoder.decodeString(byteArrayOf(), 250),
            NativeStringDecoder.decodeString(byteArrayOf(), 214),
            "",
            NativeStringDecoder.decodeString(byteArrayOf(), 152),
            kind = CardStyle.DEFAULT, flagged = false
        )
    }

    override fun onDismiss() {
        // Has no effect if setOnFinished has not yet created the loader.
        controller?.reset()
    }

    //在IO线程统计大小与条目数，然后刷新卡片
    override fun setOnFinished(callback: (() -> Unit)?) {
        CoroutineLauncher.launch {
            var size = 0L
            var itemCount = 0L

            // Loading, counting, setting both texts and invoking the callback all happen on the IO
            // dispatcher.
            withContext(Dispatchers.IO) {
                if (controller == null) {
                    controller = LoaderFactory.createLoader(true)
                }
                controller?.processItems { item ->
                    size += item.size
                    // Sums entries across each item's sub-items, with null lists counting as zero;
                    // sub-items holding 3 and 2 entries add 5.
                    itemCount += (item.items?.sumOf { it.entries?.size ?: 0 } ?: 0).toLong()
                }

                if (!hasInstalledPackage(2)) {
                    isStarted = true
                }
                // A total of 500000 sets isStarted whatever the package check returned.
                if (size <= 1024000L) isStarted = true

                // Number plus unit, used both inside the message and as the text to highlight.
                val sizeString = FormatTextAdapter.formatFileSizeSimple(size) + FormatTextAdapter.sizeUnit(size)


                // A zero total uses a fixed message; otherwise the size string is added into a
                // decoded template.
                val bannerMessage = if (size == 0L)
                    NativeStringDecoder.decodeString(byteArrayOf(), 114)
                else {
                    val builder = StringBuilder()
                    TextBuilder.appendDecoded(byteArrayOf(), 209, builder, sizeString)
                    TextBuilder.buildDecoded(byteArrayOf(), 185, builder)
                }



                settings.setSubtext(
                    SpanStyler.highlightText(
                        bannerMessage,
                        sizeString,
                        30,
                        PlatformValues.color(StringDecoder.decodeString(byteArrayOf(), 153)),
                        true
                    )
                )

                // When ScanSettings is enabled the hint is fixed text; otherwise the superclass
                // builds it from size and itemCount.
                settings.setHint(
                    if (ScanSettings.getInstance().isEnabled()) StringDecoder.decodeString(byteArrayOf(), 166) else super.buildSpannedMessage(
                        size,
                        itemCount
                    )
                )

                // Runs only after both texts have been set.
                callback?.invoke()
            }
        }
    }


    override fun getIconRes(): Int = R.drawable.y2b

    override fun isFirstRun(): Boolean = true

}
