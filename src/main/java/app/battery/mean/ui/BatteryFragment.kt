/*
 * Shows a percentage by moving a Lottie animation to a matching frame and writing the number into
 * a title label, with the value taken from a ProgressViewModel. onViewReady first sets up the
 * views, then hooks the listeners, then registers the view model as a lifecycle observer. Setup
 * shows the starting value, and each value the view model reports later goes through
 * animateProgressTo. That method animates from currentProgress, the target of the last animation
 * that ran to its end.
 */
package app.battery.mean.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.entry.Measurement
import app.clean.util.function.SingleConsumer
import app.events.EventReporter
import app.model.callback.AnimationAssets
import app.model.callback.ProgressViewModel
import app.tips.adapter.IconProvider
import app.ui.base2.BindingFragment
import app.ui.binding4.PageFragmentBinding
import com.android.rich.mean.battery.R
import com.y.nativecodec.StringDecryptor
import kotlin.math.roundToInt

class BatteryFragment : BindingFragment<PageFragmentBinding>() {
    private var enabledState: SingleConsumer<Boolean>? = null
    private var runningAnimator: Animator? = null

    private var currentProgress = 0

    private val adapter: IconProvider by lazy { IconProvider() }

    private val items: ArrayList<Measurement> by lazy { arrayListOf() }

    private val viewModel: ProgressViewModel by lazy {
        ProgressViewModel(requireContext())
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PageFragmentBinding {
        return PageFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
        setupViews()
        setupListeners()
        lifecycle.addObserver(viewModel)
    }

    override fun clearViewCache() {
    }

    private fun setupViews() {
        EventReporter.trackSettingsShow()
        binding.lottieView.setAnimation(AnimationAssets.getAnimation())
        binding.bottomPanel.apply {
            setTitle(StringDecryptor.decodeString(byteArrayOf(), 63), R.color.b8v)
            setIconRes()
            setBackgroundColor()
            setClickActions({ requireActivity().finish() })
        }
        // The quotient goes through roundToInt, so the view model gives floating values; for
        // example, 0.35 of a max of 1.0 gives 35.
        animateProgressTo((viewModel.getProgress() / viewModel.getMax() * 100).roundToInt())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setItems(items)
    }

    private fun setupListeners() {
        viewModel.setProgressListener {
            animateProgressTo(it)
        }
        binding.subtitleView.setOnClickListener {
            onButtonClick(it)
        }

        // The row at the clicked position is cast to Measurement, its unit is reported as an
        // event, and its value is passed to the view model.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItems()[position] as Measurement
            EventReporter.trackEvent(item.unit)
            viewModel.onValueSelected(item.value)
        }
    }

    /**
     * For example, a target of 61 falls in 60..63 and becomes 60, and with 71 frames the animation
     * ends on frame round(0.6 × 71) = 43.
     */
    private fun animateProgressTo(targetProgress: Int) {
        // Snap values in these ranges to fixed steps
        val progress = when (targetProgress) {
            in 18..21 -> 20
            in 60..63 -> 60
            in 80..82 -> 80
            else -> targetProgress
        }

        // Use a default frame count when the animation reports none
        var maxFrameForAnimation = binding.lottieView.maxFrame
        maxFrameForAnimation = if (maxFrameForAnimation == 0f) DEFAULT_MAX_FRAME else maxFrameForAnimation

        // A new animator is created on every call, always starting from currentProgress.
        ValueAnimator.ofInt(currentProgress, progress).apply {
            addUpdateListener {
                val percentProgress = it.animatedValue as Int
                // The value is treated as a 0–100 percentage and scaled to the frame range; a
                // value of 50 with 71 frames gives round(35.5) = 36.
                val frame = (percentProgress / 100f * maxFrameForAnimation).roundToInt()
                binding.lottieView.frame = frame
                binding.titleView.text = "$percentProgress%"
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                // Only a completed run moves currentProgress, because the cancel callback does
                // nothing.
                override fun onAnimationEnd(animation: Animator) { currentProgress = progress }
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            duration = 500
            runningAnimator = this
        }
        runningAnimator?.start()
    }

    private fun onButtonClick(view: View) {
        // The click is logged as an event first; then the view model is asked to reset.
        EventReporter.trackEvent(StringDecryptor.decodeString(byteArrayOf(), 218))
        viewModel.reset()
    }

    companion object {
        fun newInstance(): BatteryFragment { return BatteryFragment() }

        /**
         * Used only when the Lottie view reports a maximum frame of zero.
         */
        private const val DEFAULT_MAX_FRAME = 71f
        private val ENCODED_TEXT = StringDecryptor.decodeString(byteArrayOf(), 162)
    }
}
