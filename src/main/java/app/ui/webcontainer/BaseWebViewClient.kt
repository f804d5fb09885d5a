/*
 * A WebViewClient base that tracks whether the current page load hit an error and reports that
 * flag once the page finishes. Navigation callbacks clear the flag and main-frame error callbacks
 * set it. onPageFinished then hands the flag to the onPageLoaded hook for subclasses, and after
 * that passes the view and URL to the listener.
 */
package app.ui.webcontainer

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class BaseWebViewClient(private var listener: WebViewHandler?) : WebViewClient() {
    /**
     * Per-instance flag shared by all callbacks; it holds errors seen since the last navigation
     * decision or external setError call.
     */
    private var hasError: Boolean = false

    open fun onPageLoaded(webView: WebView, url: String, hasError: Boolean) {}

    fun setError(value: Boolean) {
        this.hasError = value
    }

    fun hasError(): Boolean {
        return hasError
    }

    @Suppress("unused")
    fun setListener(webViewHandler: WebViewHandler?) {
        this.listener = webViewHandler
    }

    @Suppress("unused")
    fun getListener(): WebViewHandler? = listener

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A null view or URL ends here, so neither the hook nor the listener is called.
        val finalWebView = view ?: return
        val finalUrl = url ?: return
        // The subclass hook runs before the listener is notified.
        onPageLoaded(finalWebView, finalUrl, hasError())
        listener?.loadUrl(finalWebView, finalUrl)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // This older callback marks the page as failed for every error it receives.
        setError(true)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, requestUrl: String?): Boolean {
        // Cleared before deciding so that a new navigation starts without the previous page's
        // failure.
        setError(false)
        return when {
            // Returning true cancels the load when either argument is null.
            view == null -> true
            requestUrl == null -> true
            else -> super.shouldOverrideUrlLoading(view, requestUrl)
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Only main-frame failures mark the page as failed
        if (request.isForMainFrame) {
            // A super call goes straight to WebViewClient and skips the override above, so the
            // flag has to be set explicitly below.
            super.onReceivedError(
                view,
                error.errorCode,
                error.description.toString(),
                request.url.toString()
            )
            setError(true);
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?
    ): Boolean {
        // Same reset for the request-based callback used on newer API levels.
        setError(false)
        return super.shouldOverrideUrlLoading(webView, webResourceRequest)
    }
}
