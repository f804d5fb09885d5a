/*
 * Drives a WebView and publishes its state through LiveData. bindWebView installs a WebViewClient,
 * a WebChromeClient and a download listener, and their callbacks write loading, pageReady,
 * pageTitle and progress. shouldOverrideUrlLoading keeps URLs matching either of two decoded
 * prefixes inside the WebView and records them in currentUrl; it sends other URLs to an external
 * activity. configureSettings and setTextZoom change WebSettings, and showBanner asks
 * LoaderManager to fill a container.
 */
package app.web.browser

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.ads.container.wrapGroup
import app.banner.load.LoaderManager
import app.clean.app.CoroutineViewModel
import app.log.debug
import app.fontscale.config.store.DefaultStringStore
import app.storage.util.AppHolder
import app.common.text.codec.strings.StringDecoder
import app.ui.cards.ViewState
import app.request.config.RequestConfig
import app.ui.banner.SimpleBannerView as BannerAdListener
import com.y.nativecodec.NativeStringDecoder

class WebBrowserViewModel : CoroutineViewModel() {

    companion object {
        @JvmField
        val LOG_TAG = StringDecoder.decodeString(byteArrayOf(), 244)
    }

    val pageTitle = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Int>()
    /**
     * Set true at each page start and set false only when a main-frame request fails.
     */
    val pageReady = MutableLiveData<Boolean>()
    /**
     * Written only when shouldOverrideUrlLoading keeps a link inside the WebView, so loadUrl calls
     * never update it.
     */
    var currentUrl: String? = null

    fun loadUrl(webView: WebView, url: String) {
        webView.loadUrl(url)
    }

    /**
     * Settings affect later loads, so call this before loadUrl for the first page to use them.
     */
    fun configureSettings(webView: WebView) {
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.allowFileAccess = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadsImagesAutomatically = true
        settings.defaultTextEncodingName = StringDecoder.decodeString(byteArrayOf(), 144)
        settings.domStorageEnabled = true
        webView.settings.blockNetworkImage = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    /**
     * Maps a level to a text zoom percentage: 1 gives 120, 2 gives 140, and 0, negative or any
     * other value gives 100.
     */
    fun setTextZoom(webView: WebView, zoomLevel: Int) {
        val zoom = when (zoomLevel) {
            1 -> 120
            2 -> 140
            else -> 100
        }
        
        webView.settings.textZoom = zoom
    }

    fun showBanner(
        activity: FragmentActivity,
        container: FrameLayout
    ) {
        val unitId = StringDecoder.decodeString(byteArrayOf(), 70)
        
        // The callback passes each banner state to onAdEvent.
        val containerView = wrapGroup(container)
        
        LoaderManager.getInstance().loadWithSize(
            unitId,
            containerView,
            activity,
            BannerAdListener(),
            360,
            0,
            { state -> onAdEvent(state) }
        )
    }

    // Banner events need no handling here.
    private fun onAdEvent(state: ViewState<RequestConfig>) {
    }

    /**
     * Each callback sets LiveData through value, which is allowed only on the main thread, where
     * WebView delivers these callbacks.
     */
    fun bindWebView(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                DefaultStringStore.debug(
                    NativeStringDecoder.decodeString(byteArrayOf(), 130),
                    NativeStringDecoder.decodeString(byteArrayOf(), 215)
                )
                // A failed load never resets loading, so it stays true until onPageFinished runs.
                loading.value = true
                pageReady.value = true
            }
            
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                DefaultStringStore.debug(
                    StringDecoder.decodeString(byteArrayOf(), 107),
                    StringDecoder.decodeString(byteArrayOf(), 24)
                )
                loading.value = false
                if (view != null) {
                    // The title is read only after the load ends, so it reflects the finished
                    // page.
                    pageTitle.value = view.title
                }
            }
            
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                
                DefaultStringStore.debug(
                    StringDecoder.decodeString(byteArrayOf(), 93),
                    StringDecoder.decodeString(byteArrayOf(), 57) + error?.errorCode + " " + error?.description
                )
                
                // Failures of subresources such as images or scripts are only logged and leave
                // pageReady unchanged.
                if (request?.isForMainFrame == true) {
                    pageReady.value = false
                }
            }
            
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                DefaultStringStore.debug(
                    StringDecoder.decodeString(byteArrayOf(), 52),
                    NativeStringDecoder.decodeString(byteArrayOf(), 58) + url
                )
                
                // A null view or URL skips both branches and falls through to the default
                // handling.
                if (view != null && url != null) {
                    if (url.startsWith(StringDecoder.decodeString(byteArrayOf(), 4)) ||
                        url.startsWith(StringDecoder.decodeString(byteArrayOf(), 241))
                    ) {
                        currentUrl = url
                        // The default WebViewClient returns false, so the WebView loads the URL
                        // itself.
                        return super.shouldOverrideUrlLoading(view, url)
                    } else {
                        try {
                            // URLs without a matching prefix are handed to whatever activity can
                            // handle them.
                            val intent = Intent(NativeStringDecoder.decodeString(byteArrayOf(), 207), Uri.parse(url))
                            // Required because the context from AppHolder may not be an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            AppHolder.getContext().startActivity(intent)
                        } catch (e: Exception) {
                            // A failure, such as no activity to handle the URL, is only printed,
                            // and the link is still consumed.
                            e.printStackTrace()
                        }
                        // Returning true stops the WebView from trying to load a URL it was not
                        // meant to open.
                        return true
                    }
                }
                
                return super.shouldOverrideUrlLoading(view, url)
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // WebView reports values from 0 to 100.
                progress.value = newProgress
            }
        }
        
        // User agent, content disposition, MIME type and length are ignored, and only the URL is
        // passed on.
        webView.setDownloadListener { url, _, _, _, _ ->
            try {
                val intent = Intent(NativeStringDecoder.decodeString(byteArrayOf(), 206), Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The category is added before startActivity because it narrows which activities
                // can receive the intent.
                intent.addCategory(NativeStringDecoder.decodeString(byteArrayOf(), 23))
                AppHolder.getContext().startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
