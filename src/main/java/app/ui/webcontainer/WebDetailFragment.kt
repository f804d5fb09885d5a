/*
 * Shows a web page from a cached navigation request, optionally wiring in a helper built by a
 * router-resolved provider before the first load. The activity-scoped view model configures the
 * web view, holds the current URL and handles retry and web-history back navigation. The back
 * callback tries web history first and only then disables itself and asks the host to exit from
 * its coroutine scope. Scrolling far enough down triggers one registered navigation, guarded by an
 * atomic flag, and the web view is stopped and destroyed when the view is torn down.
 */
package app.ui.webcontainer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.cache.queue.ExpiringCache
import app.common.text.codec.strings.StringDecoder
import app.logging.Logger2
import app.navigation.takeCached
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.base2.BaseFragment
import app.ui.base2.BindingFragment
import app.ui.binding.WebActivityBinding
import app.ui.launcher.NavigationLauncher
import app.ui.navigation.NavigationRegistry
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.ScreenUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmField

/**
 * WebDetailFragment — loads [url] into a web view.
 *
 * Supports an optional WebServiceProvider resolved through the router.
 */
class WebDetailFragment : BindingFragment<WebActivityBinding>() {

    /** Optional provider, set from outside or resolved through the router */
    var callback2: WebServiceProvider? = null


    /**
     * Passed unchanged as the last argument of the view model's web view setup.
     */
    @JvmField
    var pageLoaded: Boolean = false

    /** Initial URL for the web view */
    @JvmField
    var url: String = ""

    /** Title handed to the view model */
    @JvmField
    var title: String = ""

    /** Value handed to [callback2]; replaced by a default when empty */
    @JvmField
    var fallbackTitle: String = StringDecoder.decode(byteArrayOf(), 126)

    /**
     * Scoped to the activity, so fragments in the same activity share one instance;
     * NewInstanceFactory needs WebViewModel to have a no-argument constructor.
     */
    private val viewModel by lazy {
        ViewModelProvider(this.requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(WebViewModel::class.java)
    }

    /** Ensures scroll-triggered navigation fires at most once */
    private val scrollReported = AtomicBoolean(false)

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): WebActivityBinding {
        return WebActivityBinding.inflate(inflater, container, false)
    }

    /**
     * If no navigation request is cached, this returns before binding, setup or loading, leaving
     * the web view blank.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bind the cached navigation request; nothing to show without it
        val navData = ExpiringCache.cache().takeCached<Any?>(Navigator.pageKey) as Navigator.NavRequest?
            ?: return
        navData.bindFragment(this)

        // Resolve optional WebServiceProvider; keep the current one if none is found
        val service = ARouter.getInstance().build(NativeStringDecoder.decode(byteArrayOf(), 112)).navigation()
        (service as? WebServiceProvider)?.let { callback2 = it }

        binding.viewModel = viewModel

        // Guarantees the provider never receives an empty value.
        if (fallbackTitle.isNullOrEmpty()) {
            fallbackTitle = StringDecoder.decode(byteArrayOf(), 42)
        }

        // Ask the provider for a helper to attach to the web view, if available
        val customWebView = callback2?.createWebView(fallbackTitle)

        // The view model and the optional helper configure the web view before loadUrl, so the
        // first request already uses their settings.
        viewModel.setupWebView(binding.webView, this.title, customWebView, pageLoaded)

        customWebView?.attach(this.requireActivity(), requireActivity(), binding.webView)

        viewModel.setUrl(url)
        binding.actionButton.setOnClickListener { onRetryClick(it) }

        binding.webView.loadUrl(url)

        bindScrollListener()
    }

    private fun onRetryClick(view: View) {
        viewModel.loadCurrentUrl(binding.webView)
    }

    /**
     * Enabled from the start; it stays enabled while the web view can still go back.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val handled = viewModel.goBackIfPossible(binding.webView)
            if (handled) return

            // Disabling first lets later back presses fall through to the dispatcher's default
            // handling.
            isEnabled = false
            Logger2.logTrace(StringDecoder.decode(byteArrayOf(), 142))
            (activity as? BaseFragment)?.let { host ->
                host.getScope().launch {
                    host.exitActivity()
                }
            }
        }
    }

    private fun bindScrollListener() {
        binding.webView.setOnScrollChangeListener(
            View.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        )
    }

    private fun onScrollChanged(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (!scrollReported.get()) {
            val metrics = ScreenUtils.getScreenSize(activity)
            // With a second screen-size element of 1920, integer math gives 1920 * 2 / 3 = 1280,
            // so any scrollY of 1280 or more fires.
            if (scrollY >= metrics[1] * 2 / 3) {
                (NavigationRegistry.find(StringDecoder.decode(byteArrayOf(), 40)) as NavigationLauncher?)?.goWebDetail(this.url)
                // Set even when no launcher is registered, so the lookup is tried only until the
                // threshold is first crossed.
                scrollReported.set(true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            binding.webView.stopLoading()
            binding.webView.destroy()
        } catch (e: Exception) {
            // ignored
        }
    }

    override fun onPostActivityCreated(state: Bundle?) {
        super.onPostActivityCreated(state)
        // Tied to this fragment's lifecycle, so the dispatcher drops the callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }
}
