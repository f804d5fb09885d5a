/*
 * Shows a URL in a web view, with a title bar, a progress bar, an error view and an ad container.
 * Callers launch it through the companion's startActivity, which puts the URL, title and mode into
 * intent extras and stores an optional callback in a companion field. initView reads those extras
 * and finishes at once when the URL is empty. Otherwise it hands the web view to the view model
 * for settings, binding and loading. initListeners sends the view model's live data and the shared
 * font-scale live data to companion helpers that update the views, and onDestroy tears the web
 * view down before firing the stored callback with true.
 */
package com.components

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.fontscale.FontScaleManager
import androidx.lifecycle.ViewModelProvider
import app.clean.util.function.SingleConsumer as Consumer2
import app.fontscale.config.store.DefaultStringStore
import app.feed.remote.FontScaleConfig
import app.log.TaggedLogger
import app.storage.util.WindowUtils
import app.ui.binding.list.AdError2
import app.ui.binding3.BaseBindingActivity
import app.web.browser.WebBrowserViewModel
import app.widget2.WidgetHelper
import com.ads.manager.FocusWidgetProvider
import com.android.rich.mean.battery.R
import com.y.nativecodec.StringDecryptor
import app.common.text.codec.strings.StringDecoder

class WebViewActivity : BaseBindingActivity<AdError2, WebBrowserViewModel>() {

    private var url: String = ""
    private var title: String = ""
    private var mode: Int = MODE_DEFAULT

    /**
     * Both the system back press and the on-screen back button call this, so the web history is
     * walked first and the activity only finishes when there is no page left to go back to.
     */
    private fun goBackOrFinish() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.aef

    override fun initData() {
        WindowUtils.setupTransparentBars(window)
        // The raw value replaces any visibility flags already set on the decor view, including any
        // set just before by the transparent-bar setup.
        window?.decorView?.systemUiVisibility = 0x00002400
        // The share button starts hidden, and setErrorVisible shows it later when the page-ready
        // value is false.
        binding.errorView.shareButton.visibility = View.GONE
        binding.backButton.setOnClickListener { onBackClicked(this@WebViewActivity) }
        binding.closeButton.setOnClickListener { onCloseClicked(this@WebViewActivity) }
        binding.errorView.shareButton.setOnClickListener { shareUrl(this@WebViewActivity) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing intent or extra falls back to MODE_DEFAULT, and missing strings become empty,
        // so the empty check below also covers an absent URL.
        mode = intent?.getIntExtra(EXTRA_MODE, MODE_DEFAULT) ?: MODE_DEFAULT
        url = intent?.getStringExtra(EXTRA_URL).orEmpty()
        title = intent?.getStringExtra(EXTRA_TITLE).orEmpty()
        TaggedLogger.log(
            DefaultStringStore,
            StringDecoder.decode(byteArrayOf(), 132),
            StringDecoder.decode(byteArrayOf(), 117) + url + StringDecoder.decode(byteArrayOf(), 191) + title + StringDecoder.decode(byteArrayOf(), 255) + mode
        )
        // With an empty URL nothing is set up: after finish, the return skips the view model
        // calls, so no load is attempted.
        if (url.isEmpty()) {
            TaggedLogger.warn(DefaultStringStore, StringDecoder.decode(byteArrayOf(), 135), StringDecryptor.decodeString(byteArrayOf(), 206))
            finish()
            return
        }
        binding.titleText.text = title
        // Only cache mode clears the widget label and refreshes the widget, while preview and
        // default modes skip this.
        if (mode == MODE_CACHE) {
            FocusWidgetProvider.setLabel("")
            WidgetHelper.update()
        }
        // Settings are applied and the web view is bound before loadUrl, so the first page load
        // already uses them.
        viewModel.configureSettings(binding.webView)
        viewModel.bindWebView(binding.webView)
        viewModel.loadUrl(binding.webView, url)
        viewModel.showBanner(this, binding.adContainer)
    }

    override fun createViewModel(): WebBrowserViewModel {
        return ViewModelProvider(this).get(WebBrowserViewModel::class.java)
    }

    override fun initListeners() {
        FontScaleConfig.getInstance().fontScaleLiveData
            .observe(this) { status: Float ->
                applyFontScale(this@WebViewActivity, status)
            }
        viewModel.pageTitle.observe(this) { t -> updateTitle(this@WebViewActivity, t) }
        viewModel.loading.observe(this) { loading -> setLoadingVisible(this@WebViewActivity, loading) }
        viewModel.progress.observe(this) { p -> updateProgress(this@WebViewActivity, p) }
        viewModel.pageReady.observe(this) { reachable -> setErrorVisible(this@WebViewActivity, reachable) }
    }

    override fun onBackPressed() {
        goBackOrFinish()
    }

    /**
     * The web view is removed from its parent before destroy. The callback runs after
     * super.onDestroy and is then cleared, so a later launch without a callback does not reuse it.
     */
    override fun onDestroy() {
        (binding.webView.parent as? ViewGroup)?.removeView(binding.webView)
        binding.webView.destroy()
        super.onDestroy()
        callback?.accept(true)
        callback = null
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    companion object {
        @JvmField
        val TAG_BROWSER = StringDecryptor.decodeString(byteArrayOf(), 106)
        @JvmField
        val EXTRA_URL = StringDecryptor.decodeString(byteArrayOf(), 61)
        @JvmField
        val EXTRA_TITLE = StringDecoder.decode(byteArrayOf(), 33)
        @JvmField
        val EXTRA_MODE = StringDecryptor.decodeString(byteArrayOf(), 2)
        /**
         * This field lives in the companion, so all instances share it and each startActivity call
         * overwrites it, including with null.
         */
        private var callback: Consumer2<Boolean>? = null

        const val MODE_PREVIEW = 1
        const val MODE_CACHE = 2
        const val MODE_DEFAULT = 0

        fun startActivity(ctx: Context, url: String, title: String, mode: Int, callback: Consumer2<Boolean>? = null) {
            val intent = Intent(ctx, WebViewActivity::class.java)
            // A context that is not an activity has no task to join, so the new-task flag is
            // needed to start the activity from it.
            if (ctx !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_MODE, mode)
            this.callback = callback
            ctx.startActivity(intent)
        }

        private fun shareUrl(activity: WebViewActivity) {
            // Loads the view model's current URL again, and falls back to the URL from the intent
            // when the view model reports none.
            activity.viewModel.loadUrl(activity.binding.webView, activity.viewModel.currentUrl ?: activity.url)
        }

        private fun updateTitle(activity: WebViewActivity, title: String?) {
            // A null title leaves the existing text in place.
            title?.let { activity.binding.titleText.text = it }
        }

        private fun onCloseClicked(activity: WebViewActivity) = activity.finish()

        private fun applyFontScale(activity: WebViewActivity, s: Float) {
            // The observed value is not used here. The zoom comes from FontScaleManager's current
            // font level.
            val fontLevel = FontScaleManager.getInstance().fontLevel
            activity.viewModel.setTextZoom(activity.binding.webView, fontLevel)
        }

        private fun onBackClicked(activity: WebViewActivity) = activity.goBackOrFinish()

        private fun setLoadingVisible(activity: WebViewActivity, visible: Boolean) {
            if (visible) {
                activity.binding.progressBar.visibility = View.VISIBLE
            } else {
                activity.binding.progressBar.visibility = View.GONE
            }
        }

        /**
         * A true value hides the share button and false shows it.
         */
        private fun setErrorVisible(activity: WebViewActivity, visible: Boolean) {
            if (visible) {
                activity.binding.errorView.shareButton.visibility = View.GONE
            } else {
                activity.binding.errorView.shareButton.visibility = View.VISIBLE
            }
        }

        private fun updateProgress(activity: WebViewActivity, progress: Int) {
            activity.binding.progressBar.progress = progress
        }
    }
}
