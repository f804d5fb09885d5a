package app.ui.webcontainer

import com.alibaba.android.arouter.facade.template.IProvider

/** Router service that gives a web page its own [WebViewHandler], by page title. */
interface WebServiceProvider : IProvider {
    fun createWebView(title: String): WebViewHandler?
}
