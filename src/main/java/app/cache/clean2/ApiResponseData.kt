/*
 * Works out the total size of the files a loader collects, writes that size as highlighted subtext
 * on the page's notice, then calls the caller's callback. setOnFinished creates the loader only
 * when the field is empty and keeps it, so later calls reuse it and onDismiss can reset it.
 * ensurePermission asks for permission and, once it is granted, navigates and shows the page.
 * createSettings builds the notice with type 3, the same type getAllowedTypes adds to the parent's
 * list.
 */
package app.cache.clean2

import android.content.Context
import android.graphics.Color
import app.ads.splash2.navigateWithCallback
import app.cache.files.PageLoader
import app.common.text.codec.strings.StringDecoder
import app.core.text.codec.TextDecoder
import app.detail.nav.CardStyle
import app.detail.nav.Notice
import app.dialog2.BaseFlowPage
import app.file.io.FileUtils2
import app.file.io.SpanStyler
import app.storage.util.CoroutineLauncher
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import request.task.impl.LoaderFactory
import com.y.b.PlatformValues

class ApiResponseData : BaseFlowPage() {
    private var pageLoader: PageLoader? = null
    override fun getAllowedTypes(): MutableList<Int>? {
        // If the parent returns null, null is returned and 3 is not added.
        return super.getAllowedTypes()?.apply {
            addAll(arrayListOf(3))
        }
    }
    override fun ensurePermission(activity: Context, preExecute: ((Boolean) -> Unit)?): Boolean {
        // The method returns true at once, whatever the user grants; navigation and show run only
        // inside the callback, and only when it reports true.
        requestPermission(activity) {
            if (it) {
                navigateWithCallback(activity, StringDecoder.decryptRoute(byteArrayOf(), 201),{
                    it.withInt(NativeStringDecoder.decryptKey(byteArrayOf(), 144),2)
                })
                show()
            }
        }
        return true
    }

    override fun createSettings(): Notice {
        val randomDuration = (400..700).random()
        return Notice(
            3,
            NativeStringDecoder.decryptKey(byteArrayOf(), 121),
            StringDecoder.decryptRoute(byteArrayOf(), 99),
            NativeStringDecoder.decryptKey(byteArrayOf(), 98),
            "",
            StringDecoder.decryptRoute(byteArrayOf(), 163),
            StringDecoder.decryptRoute(byteArrayOf(), 111),
            NativeStringDecoder.decryptKey(byteArrayOf(), 69),
            StringDecoder.decryptRoute(byteArrayOf(), 218),
            kind = CardStyle.NORMAL,
            flagged = true
        )
    }
    override fun getIconRes(): Int {
        return R.drawable.y2b
    }
    override fun onDismiss() {
        // Does nothing if setOnFinished has not created a loader yet.
        pageLoader?.let {
            it.reset()
        }
    }
    override fun isFirstRun(): Boolean {
        return true
    }
    override fun setOnFinished(preExecute: (() -> Unit)?) {
        CoroutineLauncher.launch {
            // A Long, so the sum over every collected file can grow past the Int range without
            // overflowing.
            var mSize = 0L
            withContext(Dispatchers.IO) {
                if(pageLoader == null) {
                    pageLoader = LoaderFactory.createLoader(true)
                }
                pageLoader?.collect { file ->
                    mSize += file.size()
                }
                if(!hasInstalledPackage(2)){
                    setStarted(true)
                }
                // 1024 * 1000 is 1,024,000 bytes, so a total of 500,000 bytes meets the limit and
                // calls setStarted(true), as a failed package check also does.
                if (mSize <= (1024 * 1000).toLong()) {
                    setStarted(true)
                }
                // The label is the formatted number followed directly by its unit, and it is
                // reused below as the text to highlight.
                val tmpSize = with(FileUtils2) {
                    "${mSize.formatFileSizeSimple()}${mSize.sizeUnit()}"
                }
                getNotice().setSubtext(
                    with(SpanStyler) {
                        (if (mSize == 0L) {
                            NativeStringDecoder.decryptKey(byteArrayOf(), 104)
                        } else {
                            val builder = StringBuilder()
                            TextDecoder.appendDecoded(byteArrayOf(), 46, builder, tmpSize)
                            TextDecoder.finishDecoded(byteArrayOf(), 174, builder)
                        }).highlightText(
                            matchingText = tmpSize,
                            fontSize = 30,
                            color = PlatformValues.color(StringDecoder.decryptRoute(byteArrayOf(), 113)),
                            isAll = true
                        )
                    }
                )
                // Runs on the IO dispatcher after the subtext is set, so a callback that touches
                // views must switch threads itself.
                preExecute?.invoke()
            }
        }
    }
}
