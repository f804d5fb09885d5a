/*
 * Shows an animated status page that loads a banner into the frame, fills its views from the
 * current details and drives step progress text through itemModel. The AnimationController comes
 * from the host activity's scope, so it holds the same details that other fragments of that
 * activity see. Step completion reports 0 and a subtitle tap reports 1 to stepCallback, which
 * hosts replace through setOnStepCallback.
 */
package app.battery.hint

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ads.container.ViewGroupAdContainer
import app.animation.controller.AnimationController
import app.animation.controller.DetailViewModelFactory
import app.banner.load.LoaderManager
import app.banner.load.state.LoadingState
import app.battery.navigator.Options
import app.events.EventReporter
import app.net.hostcheck.ItemViewModel
import app.ui.base.viewmodel.BaseBindingFragment
import app.ui.binding4.DetailPanelBinding
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

/**
 * 带动画的状态页，包含横幅加载与步骤进度展示。
 */
class AnimatedStatusFragment : BaseBindingFragment<DetailPanelBinding, AnimationController>() {

    override val layoutId2: Int = com.android.rich.mean.battery.R.layout.if8
    private val itemModel: ItemViewModel by lazy { ItemViewModel(this) }
    /**
     * Does nothing until setOnStepCallback replaces it; it receives 0 when the steps finish and 1
     * when the user restarts them.
     */
    private var stepCallback: (Int) -> Unit = DefaultStepCallback
    private fun loadStatus() {
        // A missing title is passed as an empty string. SUCCESS reports the link and shows the
        // frame, FAILED and INITIALIZED hide it, and any other status leaves visibility as it was.
        LoaderManager.defaultManager()
            .loadWithSize(
                viewModel.config.title ?: "",
                ViewGroupAdContainer(binding.frame), this,
                Options()
            ) { loadingState ->
                when (loadingState.status) {
                    LoadingState.Status.SUCCESS -> {
                        EventReporter.trackEvent59(
                            viewModel.currentDetails.link,
                            StringDecoder.decode(byteArrayOf(), 34)
                        )
                        binding.frame.visibility = View.VISIBLE
                    }

                    LoadingState.Status.FAILED, LoadingState.Status.INITIALIZED -> {
                        binding.frame.visibility = View.GONE
                    }

                    else -> {}
                }
            }
    }

    fun setOnStepCallback(callback: (Int) -> Unit) {
        stepCallback = callback
    }

    override fun createViewModel(): AnimationController {
        // Scoped to the activity, so sibling fragments share one controller.
        return ViewModelProvider(requireActivity(), DetailViewModelFactory()).get(AnimationController::class.java)
    }

    override fun initData() {
    }

    override fun initViews() {
        loadStatus()
        val details = viewModel.currentDetails
        binding.iconView.setImageResource(com.android.rich.mean.battery.R.drawable.mx8)
        binding.statusChip.text = details.text
        binding.titleView.text = details.hint
        binding.animation.apply {
            setAnimation(com.android.rich.mean.battery.R.raw.yjd)
            repeatCount = -1
            repeatMode = 1
            playAnimation()
        }
        // The first lambda gets a zero-based step index, so index 0 is displayed as 1; the second
        // runs when the steps end.
        itemModel.setupSteps({
            binding.subtitleView.text = StringDecoder.decode(byteArrayOf(), 127) + (it + 1) + NativeStringDecoder.decodeString(byteArrayOf(),215)
        }) {
            binding.subtitleView.text = StringDecoder.decode(byteArrayOf(), 174)
            stepCallback(0)
            EventReporter.trackEvent52(NativeStringDecoder.decodeString(byteArrayOf(),220))
        }
        binding.subtitleView.setOnClickListener {
            // Restarts the steps before notifying the host with 1.
            itemModel.reset()
            stepCallback(1)
            EventReporter.trackEvent52(StringDecoder.decode(byteArrayOf(), 155))
        }
    }

    override fun release() {
    }

    companion object {
        const val MODE_OFF = 0
        const val MODE_ON = 1
    }
}
