package app.ui.webcontainer

import android.app.Activity
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner

/**
 * A page's own handling of the web view: [attach] once the web view is set up, [loadUrl] each time
 * a page has finished loading.
 */
interface WebViewHandler {
    fun attach(activity: Activity, owner: LifecycleOwner, webView: WebView)

    fun loadUrl(webView: WebView, url: String)
}
