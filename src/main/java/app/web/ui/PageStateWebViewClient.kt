/*
 * Tracks whether the current page failed to load and keeps non-web links out of the WebView.
 * Main-frame errors from either error callback set the error flag to 1. The request-based URL
 * override resets the flag to 0 before the default handling runs.
 */
package app.web.ui

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class PageStateWebViewClient : WebViewClient() {

    // 当前网页是否加载异常
    private var errorState = 0

    /**
     * 拦截 url 跳转
     */
    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Cleared on each new navigation, so an earlier failure does not carry over to the next
        // page.
        errorState = 0
        return super.shouldOverrideUrlLoading(view, request)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView,
        req: WebResourceRequest,
        rerr: WebResourceError
    ) { // 这个方法在 6.0才出现
        var flag = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = req.isForMainFrame
        }
        // Errors for sub-resources, such as a failing image, leave the flag unchanged; below M the
        // check stays false.
        if (flag) {
            super.onReceivedError(
                view,
                rerr.errorCode,
                rerr.description.toString(),
                req.url.toString()
            )
            errorState = 1
        }
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        errorState = 1
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view == null) return
        if (url == null) return
    }

    // 只有 http/https 链接在 WebView 内加载，其他协议的链接一律拦截
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url == null) {
            return false
        }
        // The prefix check is case-sensitive. For example, "tel:123" returns true and is not
        // loaded, while a null URL returns false.
        return if (url.startsWith("http:") || url.startsWith("https:")) {
            false
        } else {
            true
        }
    }

}
