/*
 * Shows a two-tab power-saver screen whose action button drives a VibrationTimer, and the timer's
 * callbacks switch the view between an idle look, a scanning look with percentage text, and a busy
 * panel that plays the stop animation. The view model's selectedTab feeds currentTab and the tab
 * styling, and tab clicks go back through select. The block given to the stop animation launches
 * by name through LaunchHelper and logs the returned status, then either tracks it or passes true
 * to the consumer. A fragment built without create has a null consumer, so that last step then
 * does nothing.
 */
package ui.charging.saver

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.cache.queue.ExpiringCache
import app.clean.util.function.SingleConsumer
import app.common.info.LookupStrings
import app.common.text.codec.strings.StringDecoder
import app.events.EventReporter
import app.storage.util.ThemeColors
import app.model.callback.AnimationAssets
import app.model.callback.VibrationTimer
import app.model.viewmodel.AdError2
import app.model.viewmodel.BrightnessViewModelFactory
import app.logging.Logger2
import app.request.config.ActionItemDefaults
import app.ui.base.viewmodel.BaseBindingFragment
import app.ui.binding4.ChargeBinding
import app.ui.dialog.selection.LaunchHelper
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import com.y.b.PlatformValues

class PowerSaverFragment : BaseBindingFragment<ChargeBinding, AdError2>() {

    companion object Factory {
        val KEY_ONE = StringDecoder.decode(byteArrayOf(), 163)
        val KEY_TWO = NativeStringDecoder.decodeString(byteArrayOf(), 32)
        private val KEY_THREE = NativeStringDecoder.decodeString(byteArrayOf(), 229)

        /**
         * The consumer is a plain field set on the new instance, so only this path gives the
         * fragment one.
         */
        fun create(consumer: SingleConsumer<Boolean>): PowerSaverFragment {
            return PowerSaverFragment().apply { this.consumer = consumer }
        }
    }

    private var consumer: SingleConsumer<Boolean>? = null
    /**
     * Lazy, so requireContext runs on first use; initViews registers it as a lifecycle observer
     * before any callbacks use it.
     */
    private val vibrationTimer: VibrationTimer by lazy {
        VibrationTimer(requireContext())
    }


    /**
     * Stays 1 until selectedTab first emits, and only chooses which event the action button
     * tracks.
     */
    private var currentTab  = 1
    /**
     * Records which tab last called start3, so clicking the tab that is already active does not
     * restart the timer; starting at 0 means the first tabTwo click does restart it.
     */
    private var toggleState = 0
    /**
     * Set by the third timer callback and never cleared here, after which the fifth callback no
     * longer applies the scanning look.
     */
    private var busy        = false

    override fun createViewModel(): AdError2 {
        val factory = BrightnessViewModelFactory()
        return ViewModelProvider(this, factory).get(AdError2::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AnimationAssets.stop(binding.lottieIdle)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val b = binding
        viewModel.selectedTab.observe(this) { tab ->
            EventReporter.trackEvent48()
            currentTab = tab

            // Tab 0 gives tabOne the selected drawable and white text, and tab 1 does the same for
            // tabTwo; any other value styles both tabs as unselected.
            b.tabOne.background = ContextCompat.getDrawable(
                requireContext(),
                if (tab == 0) R.drawable.j97 else R.drawable.fkp
            )
            b.tabOne.setTextColor(
                if (tab == 0) Color.WHITE else PlatformValues.color(NativeStringDecoder.decodeString(byteArrayOf(), 40))
            )
            b.tabTwo.background = ContextCompat.getDrawable(
                requireContext(),
                if (tab == 1) R.drawable.j97 else R.drawable.fkp
            )
            b.tabTwo.setTextColor(
                if (tab == 1) Color.WHITE else PlatformValues.color(StringDecoder.decode(byteArrayOf(), 188))
            )
        }
    }

    override fun initViews() {
        lifecycle.addObserver(vibrationTimer)
        LaunchHelper.getInstance().preload(StringDecoder.decode(byteArrayOf(), 196))
    }

    /**
     * setupCallbacks runs last because it may start the timer at once, so the subtitle and
     * animations are set up first.
     */
    override fun initData() = with(binding) {
        actionCard.setSubtitle(NativeStringDecoder.decodeString(byteArrayOf(), 145))
        startAnimations(this)
        setupCallbacks()
    }

    override fun getLayoutId2(): Int = R.layout.uuo

    override fun clearViewCache() {}


    private fun startAnimations(b: ChargeBinding) {
        AnimationAssets.play(b.lottieIdle, AnimationAssets.idleAnimation())
        AnimationAssets.play(b.lottieActive, AnimationAssets.activeAnimation())
        AnimationAssets.start(b.lottieActive)
        AnimationAssets.playForCount(
            b.lottieStop,
            AnimationAssets.totalFrames(),
            0
        ) {
            // The cache flag is read before launching, so the log line reports the state at launch
            // time rather than when the status returns.
            val isPreview = LaunchHelper.getInstance()
                .isCached(NativeStringDecoder.decodeString(byteArrayOf(), 62))
            LaunchHelper.getInstance()
                .launchByNameWithResult(
                    requireContext(),
                    StringDecoder.decode(byteArrayOf(), 224),
                    false
                ) { status ->
                    Logger2.logInfo(
                        StringDecoder.decode(byteArrayOf(), 233),
                        LookupStrings.appName() +
                                NativeStringDecoder.decodeString(byteArrayOf(), 24) + status +
                                NativeStringDecoder.decodeString(byteArrayOf(), 150) + isPreview
                    )
                    // connected and failed are only tracked; messageConsumer and dismissed both
                    // hand true to the consumer; any other status is ignored.
                    when (status) {
                        ActionItemDefaults.connected ->
                            EventReporter.trackEvent20(StringDecoder.decode(byteArrayOf(), 133))
                        ActionItemDefaults.failed ->
                            EventReporter.trackEvent9(StringDecoder.decode(byteArrayOf(), 100))
                        ActionItemDefaults.messageConsumer,
                        ActionItemDefaults.dismissed -> consumer?.accept(true)
                        else -> {}
                    }
                }
        }
    }

    /**
     * With scanning true the background turns white, the button gets the b50 drawable with white
     * text and the divider shows; with false the theme color is used, with xh, and the divider is
     * hidden. Both paths clear the status text and reset the button label.
     */
    private fun applyState(b: ChargeBinding, scanning: Boolean) {
        val ctx = requireContext()
        val theme = ThemeColors.getThemeColor(ctx)

        b.backgroundView.setBackgroundColor(if (scanning) Color.WHITE else theme)
        b.actionButton.background = ContextCompat.getDrawable(
            requireContext(),
            if (scanning) R.drawable.b50 else R.drawable.xh
        )
        b.actionButton.setTextColor(if (scanning) Color.WHITE else theme)
        b.statusText.text = ""
        b.actionButton.text = NativeStringDecoder.decodeString(byteArrayOf(), 160)
        b.divider.visibility = if (scanning) View.VISIBLE else View.GONE
    }

    private fun setupCallbacks() {
        val b = binding

        b.actionCard.setCloseAction { requireActivity().finish() }
        // select is called on every click, while start3 fires only when the click moves
        // toggleState from the other tab.
        b.tabOne.setOnClickListener   { if (toggleState == 1) { vibrationTimer.start3(); toggleState = 0 }; viewModel.select(0) }
        b.tabTwo.setOnClickListener   { if (toggleState == 0) { vibrationTimer.start3(); toggleState = 1 }; viewModel.select(1) }
        b.actionButton.setOnClickListener {
            vibrationTimer.cycleState()
            if (currentTab == 0) EventReporter.trackEvent33() else EventReporter.trackEvent27()
        }

        // The five callbacks are positional: the first resets to idle, the second shows a
        // percentage such as 42 as "42%", the third enters the busy panel, the fourth replays the
        // idle animation once, and the fifth applies the scanning look unless busy is set.
        vibrationTimer.setCallbacks(
            { applyState(b, false)
                b.lottieActive.visibility = View.GONE
                AnimationAssets.start(b.lottieIdle)
                AnimationAssets.stop(b.lottieActive)
            },
            { pct ->
                b.statusText.text = "$pct%"
                b.actionButton.text = StringDecoder.decode(byteArrayOf(), 8)
            },
            { busy = true
                b.statusText.text = StringDecoder.decode(byteArrayOf(), 174)
                b.actionButton.visibility = View.INVISIBLE
                b.lottieIdle.visibility = View.GONE
                b.panel.visibility = View.VISIBLE
                AnimationAssets.stop(b.lottieIdle)
                AnimationAssets.start(b.lottieStop)
            },
            { b.actionButton.text = StringDecoder.decode(byteArrayOf(), 25)
                AnimationAssets.playOnce(b.lottieIdle)
            },
            { if (!busy) applyState(b, true) }
        )

        // Run straight away when the cached flag is set
        if ((ExpiringCache.shared().get(NativeStringDecoder.decodeString(byteArrayOf(), 93)) as? Boolean) == true) {
            // This is the same sequence as switching tabs and then pressing the action button.
            vibrationTimer.start3()
            vibrationTimer.cycleState()
        }
    }
}
