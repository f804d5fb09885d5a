package app.battery.ui

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.animation.controller.AnimationController
import app.binding.generated.AnalyticsLogger
import app.clean.util.function.SingleConsumer
import app.common.text.codec.strings.StringDecoder
import app.detail.nav.CardEvent
import app.dialog2.PermissionHelper
import app.events.EventReporter
import app.file.io.ThemeColors
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.base.viewmodel.BaseBindingFragment
import app.ui.binding4.BatteryBinding
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import lib.view.ext.load

/**
 * Fragment showing a toolbar and two containers filled from the current flow state.
 *
 * Toolbar navigation and back presses route away, mark the flow as finished and
 * close the hosting activity; a back press also reports analytics first.
 */
class AdError2 : BaseBindingFragment<BatteryBinding, AnimationController>() {

    private lateinit var exitFlag: SingleConsumer<Boolean>
    val pick = pickRandomChoice()

    companion object Factory {
        @JvmField
        val stringKey = NativeStringDecoder.decodeString(byteArrayOf(), 219)

        /**
         * Creates a new instance of AdError2 with the specified exit flag callback.
         *
         * @param callback The callback to handle exit flag changes
         * @return A new AdError2 instance
         */
        fun create(callback: SingleConsumer<Boolean>): AdError2 =
            AdError2().also { with(it) { exitFlag = callback } }
    }

    private fun onNavigateClick(view: View) {
        with(EventReporter) { reportNavigationClick() }
        ARouter.getInstance()
            .build(StringDecoder.decodeString(byteArrayOf(), 204))
            .navigation()

        viewModel.loading.value = true
        requireActivity().finish()
    }

    /**
     * Randomly selects between lockedChoice and totalBytes based on app state.
     * Standard when neither condition adds a choice.
     *
     * @return Selected card event choice
     */
    private fun pickRandomChoice(): CardEvent {
        val available = mutableListOf<CardEvent>().apply {
            PermissionHelper.ScanSettings.run {
                if (dateParser.isLocked) add(CardEvent.lockedChoice)
                if (dateParser.isCharging || dateParser.isFull) {
                    add(CardEvent.totalBytes)
                }
            }
        }

        return available.randomOrNull() ?: CardEvent.Standard
    }

    /**
     * Reports analytics for the current flow state.
     *
     * The parameters depend on the flow step and are sent under two event names.
     */
    private fun reportAnalytics() {
        val flowPage = viewModel.requireCurrentState()
        val details = flowPage.settings
        val operationParams = hashMapOf<String, String>()
        val idHeader = flowPage.ids.fold("") { acc, event ->
            acc + flowPage.getNameById(event) + '+'
        }

        when (flowPage.step) {
            201 -> operationParams[NativeStringDecoder.decodeString(byteArrayOf(), 20)] = idHeader
            202 -> operationParams[StringDecoder.decodeString(byteArrayOf(), 78)] =
                StringDecoder.decodeString(byteArrayOf(), 54)
        }

        operationParams[NativeStringDecoder.decodeString(byteArrayOf(), 153)] = details.link
        operationParams[NativeStringDecoder.decodeString(byteArrayOf(), 17)] =
            StringDecoder.decodeString(byteArrayOf(), 197)

        with(AnalyticsLogger) {
            trackEvent(StringDecoder.decodeString(byteArrayOf(), 139), operationParams)
            trackEvent(
                NativeStringDecoder.decodeString(byteArrayOf(), 143),
                operationParams
            )
        }

    }

    override fun createViewModel() = ViewModelProvider(requireActivity())[AnimationController::class.java]

    private fun loadBanners() {
        viewModel.requireCurrentState().showFragmentFor(requireActivity(), binding.firstAdContainer, pick)
        viewModel.requireCurrentState().showForType(requireActivity(), binding.secondAdContainer, pick)
    }

    override fun initData() {
        // Setup back press handling
        activity?.onBackPressedDispatcher?.addCallback(BackPressedCallback())

        // Setup toolbar and banners
        binding.titleBar.titleBarLayout.load(ThemeColors.getThemeColorResId(requireContext()))

        binding.titleBar.toolbar.run {
            title = viewModel.getCurrentDetails().link
            setNavigationOnClickListener { onNavigateClick(it) }
        }

        loadBanners()
    }

    override fun initViews() {
    }

    inner class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            reportAnalytics()
            ARouter.getInstance()
                .build(StringDecoder.decodeString(byteArrayOf(), 200))
                .navigation()
            requireActivity().finish()
            viewModel.loading.value = true
        }
    }

    override fun clearViewCache() {}
    override fun getLayoutId2() = R.layout.u3j
}
