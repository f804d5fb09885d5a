/*
 * Configures a WebView, chooses one of two navigation clients and publishes loading, progress and
 * URL state through LiveData. setupWebView has to run before loading, and loadCurrentUrl loads
 * whatever URL setUrl last stored. File picking is a shared-state handshake: onShowFileChooser
 * stores the WebView's callback, launchFileChooser starts an activity with requestCode, and the
 * host must forward onActivityResult so the stored callback is answered and cleared. Page-finished
 * results reach loadingLiveData only through BlockingWebViewClient's onPageLoaded.
 */
package app.ui.webcontainer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.layout.DeepLinkOpener
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import app.lifecycle.rx.ValueHolder
import app.logging.Logger2
import app.ui.base2.AppHolder
import app.ui.base2.activity.findActivity
import com.y.nativecodec.NativeStringDecoder
import io.reactivex.rxjava3.functions.Consumer

class WebViewModel : ViewModel() {
    val loadingLiveData = MutableLiveData<ValueHolder<Boolean>>(ValueHolder.Present(true))
    val progressLiveData = MutableLiveData<ValueHolder<Int>>(ValueHolder.Named(NativeStringDecoder.decode(byteArrayOf(), 163)))
    val urlLiveData = MutableLiveData<ValueHolder<String>>(ValueHolder.Named(NativeStringDecoder.decode(byteArrayOf(), 29)))
    /**
     * Pending chooser callback; a new chooser request replaces it, and onActivityResult clears it
     * once answered.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Tag matched in onActivityResult to recognise the chooser's result.
     */
    private val requestCode = 0x9001
    /**
     * Schemes are lowercased before lookup, so only lowercase entries here can match.
     */
    val allowedSchemes: List<String> = mutableListOf()

    fun setupWebView(webView: WebView, url: String?, listener: WebViewHandler?, allowFilter: Boolean) {
        webView.run {
            webView.setupSettings()
            // allowFilter picks the deep-link filter; otherwise the scheme allow-list client is
            // used.
            webView.webViewClient = if (allowFilter) {
                FilteringWebViewClient(listener)
            } else {
                BlockingWebViewClient(listener)
            }
            webView.setDownloadListener(FileDownloadListener())
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // Only 100 is posted as Present; any other value is wrapped as Absent, e.g. 40
                    // becomes Absent(40).
                    if (newProgress == 100) {
                        progressLiveData.postValue(ValueHolder.Present(100))
                        runScriptFor(url, webView)
                    } else {
                        progressLiveData.postValue(ValueHolder.Absent(newProgress))
                    }
                    super.onProgressChanged(view, newProgress)
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // Returning true tells the WebView that fileCallback will be answered later.
                    fileCallback = filePathCallback
                    val context = webView!!.context!!
                    val activity = context.findActivity()!!
                    launchFileChooser(activity)
                    return true
                }
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // RESULT_OK is handled only for this requestCode, while RESULT_CANCELED answers whatever
        // callback is pending; other result codes leave it pending.
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (requestCode == this.requestCode) {
                    fileCallback?.let { callback ->
                        val uri = if (data != null && resultCode == Activity.RESULT_OK) {
                            data.data
                        } else {
                            null
                        }
                        callback.onReceiveValue(arrayOf(uri!!))
                    }
                    fileCallback = null
                }
            }
            Activity.RESULT_CANCELED -> {
                // Passing null tells the WebView that the chooser was cancelled.
                fileCallback?.onReceiveValue(null)
                fileCallback = null
            }
        }
    }

    private fun runScriptFor(script: String?, webView: WebView) {
        // A null or empty value evaluates nothing.
        if (!script.isNullOrEmpty()) {
            val prefix = NativeStringDecoder.decode(byteArrayOf(), 30)
            // Text without the expected prefix gets it prepended before evaluation
            val jsCode = if (script!!.startsWith(prefix)) {
                script
            } else {
                TextBuilder.appendDecoded(byteArrayOf(), 119, StringBuilder(), script)
            }
            // The evaluation result arrives asynchronously and is passed to logResult.
            webView.evaluateJavascript(jsCode) { logResult(it) }
        }
    }

    private fun logResult(s: String?) {
        Logger2.trace(StringDecoder.decode(byteArrayOf(), 68) + urlLiveData)
    }

    /**
     * Returns true once the chooser activity is started; on any exception it shows a toast,
     * returns false and leaves fileCallback set.
     */
    fun launchFileChooser(activity: Activity): Boolean {
        val pickerIntent = Intent(StringDecoder.decode(byteArrayOf(), 156)).apply {
            addCategory(StringDecoder.decode(byteArrayOf(), 201))
            type = NativeStringDecoder.decode(byteArrayOf(), 131)
        }
        return try {
            activity.startActivityForResult(
                Intent.createChooser(
                    pickerIntent,
                    NativeStringDecoder.decode(byteArrayOf(), 188)
                ),
                requestCode
            )
            true
        } catch (e: Exception) {
            Toast.makeText(
                AppHolder.instance.appContext(),
                NativeStringDecoder.decode(byteArrayOf(), 64),
                Toast.LENGTH_SHORT
            ).show()
            false
        }
    }

    /**
     * Returns false when there is no view or no history, so the caller can handle back navigation
     * itself.
     */
    fun goBackIfPossible(webView: WebView?) : Boolean {
        return if (webView != null && webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            false
        }
    }

    fun loadCurrentUrl(webView: WebView) {
        // On API 26+ the error flag is cleared before reloading, but only when the client extends
        // BaseWebViewClient.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val client = (webView.webViewClient as? BaseWebViewClient)
            client?.setError(false)
        }
        // Nothing is loaded while no URL value is set.
        webView.loadUrl(urlLiveData.value?.value ?: return)
    }

    fun setUrl(url: String) {
        // postValue delivers asynchronously, so a loadCurrentUrl called right after may still read
        // the previous URL.
        urlLiveData.postValue(ValueHolder.Present(url))
    }

    private fun WebView.setupSettings() {
        val webSettings = settings
        settings.blockNetworkImage = false
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        // Every load bypasses the HTTP cache and goes to the network.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    /**
     * Client that lets the WebView load only URLs whose scheme appears in allowedSchemes.
     */
    inner class BlockingWebViewClient(listener: WebViewHandler?) :
        BaseWebViewClient(listener) {
        override fun onPageLoaded(webView: WebView, url: String, hasError: Boolean) {
            super.onPageLoaded(webView, url, hasError)
            // Success posts Present(true); an error posts a Named value carrying text plus true.
            when (hasError) {
                false -> loadingLiveData.postValue(ValueHolder.Present(true))
                true -> loadingLiveData.postValue(
                    ValueHolder.Named(
                        StringDecoder.decode(
                            byteArrayOf(),
                            182
                        ), true
                    )
                )
            }
        }

        // URLs whose scheme is in allowedSchemes are loaded by the WebView, all others are blocked
        override fun shouldOverrideUrlLoading(view: WebView?, requestUrl: String?): Boolean {
            return when {
                view == null -> true
                requestUrl == null -> true
                else -> {
                    // A scheme such as HTTPS is lowercased to https and allowed only if listed; a
                    // URL with no scheme yields null and is blocked.
                    Uri.parse(requestUrl).scheme?.lowercase()?.run {
                        !allowedSchemes.contains(this)
                    } ?: true
                }
            }
        }
    }

    /**
     * Client that runs each navigation through DeepLinkOpener and lets only accepted web URIs
     * load.
     */
    inner class FilteringWebViewClient(listener: WebViewHandler?) :
        BaseWebViewClient(listener) {
        private val resultConsumer = UriResultConsumer()
        private val filter = DeepLinkOpener(resultConsumer)
        override fun shouldOverrideUrlLoading(view: WebView?, requestUrl: String?): Boolean {
            when {
                view == null -> return true
                requestUrl == null -> return true
                else -> {
                    // allowed is read just after openUrl returns, so it is reset first to keep an
                    // earlier URL's decision from counting.
                    resultConsumer.reset()
                    // Both a non-zero openUrl result and an accepted URI are required; otherwise
                    // true cancels the load.
                    val success = filter.openUrl(requestUrl) != 0
                            && resultConsumer.allowed
                    return if (success) {
                        super.shouldOverrideUrlLoading(view, requestUrl)
                    } else {
                        true
                    }
                }
            }
        }

        /**
         * Receives URIs from DeepLinkOpener and records whether the most recent one passed
         * isWebUri.
         */
        inner class UriResultConsumer : Consumer<Uri> {
            var allowed = false
            override fun accept(uri: Uri) {
                allowed = filter.isWebUri(uri)
            }

            fun reset() {
                allowed = false
            }
        }
    }
}
