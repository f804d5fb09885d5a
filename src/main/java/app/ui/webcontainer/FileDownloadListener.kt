/*
 * Handles WebView download requests by handing the url to a provider resolved through ARouter,
 * after filtering out empty urls and zero-length content, and logs each outcome.
 */
package app.ui.webcontainer

import android.webkit.DownloadListener
import app.storage.common.util.ByteStringDecoder
import app.logging.Logger2
import com.alibaba.android.arouter.launcher.ARouter
import com.y.nativecodec.NativeStringDecoder

class FileDownloadListener : DownloadListener {

    /**
     * Resolved once, on the first download. The as? cast leaves it null when the route yields
     * nothing of type WebDetailProvider, and lazy keeps that null for later calls.
     */
    private val adParam: WebDetailProvider? by lazy {
        ARouter.getInstance()
            .build(NativeStringDecoder.decode(byteArrayOf(), 201))
            .navigation() as? WebDetailProvider
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long,
    ) {
        if (url == null || url.isEmpty()) {
            Logger2.logNotice(ByteStringDecoder.decode(byteArrayOf(), 248))
            return
        }
        // 忽略大小为0的文件
        if (contentLength == 0L) {
            Logger2.logNotice(ByteStringDecoder.decode(byteArrayOf(), 177))
            return
        }
        // Only a length of exactly zero is filtered above, so negative lengths also reach this
        // point.
        if (adParam != null) {
            Logger2.logEmergency(ByteStringDecoder.decode(byteArrayOf(), 48) + url + "]")
            adParam?.openUrl(url)
        } else {
            Logger2.logNotice(ByteStringDecoder.decode(byteArrayOf(), 240))
        }
    }
}
