/*
 * Shows a loading screen, then either an ad or an integer result for the code that attached it.
 * Once the activity exists it logs an event, starts a 5-second timeout and observes ConfigManager
 * state. The first state update cancels the timeout. An idle state starts loading an ad into
 * binding.container, and any other state emits -3 and removes the fragment. Ad status reports are
 * mapped to -1, -2 or -3 through controller, whose Observable is handed out by attachAndObserve.
 */
package app.ui.fragment.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.request.config.RequestConfig
import app.banner.load.ConfigManager
import app.banner.load.LoaderManager
import app.base.ui.IntegerFragmentResult
import app.binding.generated.AnalyticsLogger
import app.cache.queue.TaskRunner
import app.cache.queue.TaskRunner.CancelToken
import app.clean.util.function.StatusValue
import app.common.text.codec.strings.StringDecoder
import app.logging.Logger2
import app.ui.base2.BindingFragment
import app.ui.fragment.base.LoadingBinding
import app.ui.cards.ViewState
import app.ui.view.detachFromParent
import com.y.nativecodec.NativeStringDecoder
import io.reactivex.rxjava3.core.Observable

class LoadingFragment : BindingFragment<LoadingBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): LoadingFragment = create()

        /**
         * newInstance delegates here, so both give a fragment with an empty, non-null arguments
         * Bundle.
         */
        fun create(): LoadingFragment = LoadingFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Null until onActivityCreated runs, which is why onLoadResult cancels it with a safe call.
     */
    private var timeoutTimer: CancelToken? = null
    private val viewCache28: MutableMap<Int, View> = mutableMapOf()
    /**
     * Created on first use and bound to this fragment; attachAndObserve and every emitResult call
     * share this one instance.
     */
    private val controller by lazy { IntegerFragmentResult(this) }

    fun attachAndObserve(manager: FragmentManager): Observable<Int> {
        return controller.replace(manager, android.R.id.content, StringDecoder.decode(byteArrayOf(), 31), this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 48))
        // Launched in the fragment's lifecycleScope; onTimeout runs only if no state update
        // cancels the token within 5000 ms.
        timeoutTimer = TaskRunner(lifecycleScope).launchDelayed(5000L, ::onTimeout)

        observeState()
    }

    private fun observeState() {
        // Registered against viewLifecycleOwner, which is only valid once the view exists, as it
        // does in onActivityCreated.
        ConfigManager.getInstance().getState().observe(viewLifecycleOwner) {
            onLoadResult(it)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LoadingBinding {
        return LoadingBinding.inflate(inflater, container, false)
    }

    private fun onLoadResult(it: StatusValue<*>) {
        timeoutTimer?.cancel()

        if (it.isIdle()) {
            showSplashAd()
            return
        }

        // Any non-idle state skips the ad entirely: the caller gets -3 and the fragment detaches
        // itself.
        controller.emitResult(-3)
        removeFragment()
    }

    private fun showSplashAd() {
        LoaderManager.getInstance().loadIntoView(
            NativeStringDecoder.decodeString(byteArrayOf(), 131),
            binding.container,
            viewLifecycleOwner
        ) {
            handleResult(it)
        }
    }

    private fun handleResult(it: ViewState<RequestConfig>) {
        Logger2.logTrace(StringDecoder.decode(byteArrayOf(), 14) + it.status)

        // branch on the ordinal of the reported status
        when (it.status.ordinal) {
            // Ordinal 3 keeps the fragment attached and only swaps the background to white and
            // detaches the image view. Ordinal 4 emits -1 but also leaves the fragment in place.
            // Other unlisted ordinals change nothing.
            3 -> {
                binding.container.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                binding.image.detachFromParent()
            }

            7 -> {
                Logger2.logNotice(StringDecoder.decode(byteArrayOf(), 112))
                controller.emitResult(-2)
                removeFragment()
            }

            4 -> {
                controller.emitResult(-1)
            }

            6 -> {
                controller.emitResult(-3)
                removeFragment()
            }

            else -> Unit
        }
    }

    private fun onTimeout() {
        Logger2.logTrace(StringDecoder.decode(byteArrayOf(), 84))
        // Unlike the other -3 paths, the timeout does not call removeFragment, so the fragment
        // stays attached.
        controller.emitResult(-3)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the view, so cached references to destroyed views are not returned after
        // the view is recreated.
        clearViewCache()
    }

    override fun findCachedView(i: Int): View? = viewCache28.getOrPut(i) {
        // view is null outside the view lifecycle; the method then returns null without caching an
        // entry.
        view?.findViewById<View>(i) ?: return null
    }

    override fun clearViewCache() = viewCache28.clear()

    private fun removeFragment() {
        // parentFragmentManager throws when the fragment is not attached to a manager; the catch
        // turns that into null so removal is skipped.
        val manager = try {
            parentFragmentManager
        } catch (err: Exception) {
            null
        }

        // commitAllowingStateLoss lets the removal go through even if the host has already saved
        // its state.
        manager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
    }
}
