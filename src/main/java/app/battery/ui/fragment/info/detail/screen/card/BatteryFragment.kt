/*
 * Shows a battery info card, filled from a view model shared across the activity, with a Lottie
 * overlay beside the action button and a native ad below. The fragment is created by newInstance,
 * which holds the result callback. When the base class calls onCallbackReceived, it fills the
 * layout, wires the buttons and ad, and starts an auto-dismiss timer. Button clicks log an
 * analytics event for the screen, and they and the timer all end in dismissWith, which passes the
 * charging flag to the callback once.
 */
package app.battery.ui.fragment.info.detail.screen.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.state.LottieOverlay
import app.analytics.facade.Analytics
import app.battery.ui.databinding.BatteryInfoBinding
import app.main.ui.ads.views.holder.ScaledNativeAdViewHolder
import app.consent.ui.DetailViewModel
import app.clean.util.function.SingleConsumer
import app.clean.util.function.TripleConsumer
import app.ui.cards.ViewState
import app.util.text.builder.TextBuilder
import app.common.text.codec.strings.StringDecoder
import app.ui.base2.BindingFragment
import com.android.rich.mean.battery.R
import com.y.nativecodec.StringDecryptor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BatteryFragment : BindingFragment<BatteryInfoBinding>() {
    companion object {
        @JvmField
        val stringKey = StringDecryptor.decodeString(byteArrayOf(), 111)

        /**
         * The callback is set on the instance rather than saved in arguments, so a fragment the
         * system recreates has a null callback and dismissWith does nothing.
         */
        fun newInstance(
            resultCallback: TripleConsumer<Fragment, Boolean, Boolean>
        ): BatteryFragment {
            val fragment = BatteryFragment()
            fragment.resultCallback = resultCallback
            return fragment
        }

        /**
         * Action button path: after logging, it dismisses with the charging flag and animate left
         * false.
         */
        private fun BatteryFragment.onShareClick(view: View) {
            val command = StringDecryptor.decodeString(byteArrayOf(), 3)
            val action = StringDecoder.decode(byteArrayOf(), 131)

            Analytics.logEvent(
                (viewModel.config.screenId),
                mapOf(command to action)
            )
            dismissWith(viewModel.battery.info.isCharging)
        }

        /**
         * Close button path: the only dismissal here that passes animate as true.
         */
        private fun BatteryFragment.onCopyClick(view: View) {
            val command = StringDecoder.decode(byteArrayOf(), 170)
            val action = StringDecoder.decode(byteArrayOf(), 119)
            Analytics.logEvent(
                (viewModel.config.screenId),
                mapOf(command to action)
            )
            dismissWith(viewModel.battery.info.isCharging, true)
        }

        /**
         * Ad state callback: only Loaded and Failed are tracked, each with its own key and the
         * screen id, and every other status is ignored.
         */
        private fun BatteryFragment.handleEvent(viewState: ViewState) {
            when (viewState.status) {
                ViewState.Status.Loaded -> {
                    val screenId = viewModel.config.screenId
                    val key = StringDecryptor.decodeString(byteArrayOf(), 71)
                    TextBuilder.trackEvent(byteArrayOf(), 98, key, screenId)
                }

                ViewState.Status.Failed -> {
                    val screenId = viewModel.config.screenId
                    val key = StringDecoder.decode(byteArrayOf(), 178)
                    TextBuilder.trackEvent(byteArrayOf(), 120, key, screenId)
                }

                else -> Unit
            }
        }

    }

    /**
     * Scoped to the activity, so other fragments there see the same DetailViewModel, and lazy, so
     * requireActivity runs only on first use after attachment.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(DetailViewModel::class.java)
    }
    private var resultCallback: TripleConsumer<Fragment, Boolean, Boolean>? = null
    private val helper by lazy { LottieOverlay(R.raw.uke, true, this) }
    /**
     * Holds the view returned by showAt; it stays null if the overlay was never shown.
     */
    private var rootView: View? = null

    private fun setupCardLayout() {
        binding.titleText.text = viewModel.battery.info.title
        binding.subtitleText.text = viewModel.battery.info.subtitle
        binding.actionButton.text = viewModel.battery.info.buttonText

        // The overlay is anchored to the button, so it needs a completed layout first.
        if (!ViewCompat.isLaidOut(binding.actionButton) || binding.actionButton.isLayoutRequested) {
            // Waits for the first layout pass, then removes itself so the overlay is placed only
            // once; isVisible is checked again because the fragment may be hidden by then.
            binding.actionButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or2: Int, ob: Int) {
                    view.removeOnLayoutChangeListener(this)
                    if (isVisible) rootView = helper.showAt(binding.cardView, binding.actionButton, extraOffsetDp = 130f)
                }
            })
        } else {
            if (isVisible) rootView = helper.showAt(binding.cardView, binding.actionButton, extraOffsetDp = 130f)
        }
    }

    private fun setupListeners() {
        binding.actionButton.setOnClickListener { onShareClick(it) }
        binding.closeButton.setOnClickListener { onCopyClick(it) }
        viewModel.showNativeAd(
            activity = requireActivity(),
            container = binding.adContainer,
            viewHolder = ScaledNativeAdViewHolder(viewModel.config.adSize),
            callback = SingleConsumer { handleEvent(it) }
        )
    }

    /**
     * The callback is cleared after its first call, so when a click has already dismissed, the
     * later timer call does nothing.
     */
    fun dismissWith(state: Boolean, animate: Boolean = false) {
        resultCallback?.accept(this@BatteryFragment, state, animate)
        resultCallback = null
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BatteryInfoBinding {
        // Passes false because the fragment host adds the returned root view itself.
        return BatteryInfoBinding.inflate(inflater, container, false)
    }

    override fun onCallbackReceived() {
        super.onCallbackReceived()
        setupCardLayout()
        setupListeners()
        // Dismiss automatically once the configured delay has passed.
        safeScope.launch {
            // Converts seconds to milliseconds, e.g. a delay of 5 waits 5000 ms before dismissing
            // with the current charging flag.
            delay(viewModel.config.delaySeconds * 1000L)
            dismissWith(viewModel.battery.info.isCharging)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the overlay placed in setupCardLayout, passing null if it was never shown.
        helper.removeFromParent(rootView)
    }
}
