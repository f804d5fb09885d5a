/*
 * Hosts a WebView page reached through the router path below. initView takes a WebRequest stored
 * in ExpiringCache under "web.req", configures the WebView and loads its URL. If no such request
 * is present, the host activity is finished.
 */
package app.web.ui

import android.webkit.WebSettings
import androidx.lifecycle.ViewModelProvider
import app.base.ui2.BaseFragment
import app.cache.queue.ExpiringCache
import app.web.databinding.FragmentWebBinding
import app.web.viewmodel.BaseViewModel
import app.web.viewmodel.WebViewModel as WebPageViewModel
import com.android.rich.mean.battery.R
import com.didi.drouter.annotation.Router

@Router(path = "/base/web/ui")
class WebFragment : BaseFragment<FragmentWebBinding, BaseViewModel>(R.layout.r58) {

    var url: String = ""


    override fun initView() {
        val intentObj = ExpiringCache.getInstance().get("web.req")
        // Anything other than a WebRequest, including a missing entry, closes the activity before
        // any WebView setup.
        if (intentObj !is WebRequest) {
            requireActivity().finish()
            return
        }
        // A WebRequest with a null webUrl throws here.
        url = intentObj.webUrl!!

        val webView = mBinding.webView
        val mWebSetting = webView.settings
        mWebSetting.blockNetworkImage = false

        mWebSetting.apply {
            javaScriptEnabled = true
            // 开启 DOM storage API 功能
            domStorageEnabled = true
            // Pages always load from the network, never from the WebView cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webView.webViewClient = PageStateWebViewClient()

        webView.webChromeClient = PageChromeClient()
        webView.loadUrl(url)
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, WebPageViewModel.Factory()).get(WebPageViewModel::class.java)
    }

}
