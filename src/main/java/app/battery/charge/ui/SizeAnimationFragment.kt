/*
 * Counts a total size down to zero on screen while frame and looping animations play, then reports
 * to a caller-supplied callback. The total comes from the activity-scoped battery usage view
 * model. The frames and toolbar details come from the activity-scoped AnimationController, and
 * configureToolbar also writes the controller's asset name back into the view model as the source
 * label. A missing or non-positive total skips all animation and reports success at once.
 */
package app.battery.charge.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.battery.charge.databinding.SizeAnimationBinding
import app.main.feature.screen.BaseBindingFragment
import app.animation.controller.AnimationController
import app.clean.util.function.SingleConsumer
import app.common.text.codec.strings.StringDecoder
import app.file.io.FileUtils2
import com.android.rich.mean.battery.R
import com.y.nativecodec.StringDecryptor
import common.view.util.ViewStyles

class SizeAnimationFragment: BaseBindingFragment<SizeAnimationBinding, AnimationController>() {

    /**
     * Set only through create; updateMeter forwards to it and does nothing while it is null.
     */
    private var callback: SingleConsumer<Boolean>? = null

    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory()).get(
            BatteryUsageViewModel::class.java)
    }

    companion object {
        @JvmField
        val TAG: String = StringDecryptor.decodeString(byteArrayOf(), 255)
            const val DURATION_MS = 3000

            fun create(callback: SingleConsumer<Boolean>): SizeAnimationFragment {
                val fragment = SizeAnimationFragment()
                fragment.callback = callback
                return fragment
            }
    }

    override fun layoutId(): Int {
        return R.layout.x2c
    }

    /**
     * Hands off to the activity's back handling and does nothing once the fragment is detached.
     */
    private fun navigateBack(view: View) {
        activity?.onBackPressed()
    }

    override fun configureToolbar() {

        // As a side effect, the view model's source label follows the controller's asset each time
        // the toolbar is set up.
        this.viewModel.setSourceLabel(this.controller.assetName)
        ViewStyles.applyBackground(binding.toolbarLayout.container, android.R.color.transparent)
        val toolbar = binding.toolbarLayout.toolbar
        val details = controller.currentDetails
        toolbar.title = details.displayName
        val navIcon = ResourcesCompat.getDrawable(toolbar.resources, R.drawable.ofb, null)
        toolbar.navigationIcon = navIcon
        toolbar.setNavigationOnClickListener { view ->
            navigateBack(view)
        }

    }

    private fun updateSizeText(formatString: String, valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue
            ?: throw NullPointerException(StringDecoder.decodeString(byteArrayOf(), 124))
        val currentValue = animatedValue as Float
        // The format receives the animated float and the unit text from sizeUnit, in that order.
        binding.sizeText.text = java.lang.String.format(
            StringDecoder.decodeString(byteArrayOf(), 38), currentValue, formatString
        )
    }

    override fun playAnimation(consumer: SingleConsumer<Boolean>) {
        val totalSize = viewModel.getTotalSize().value ?: 0L
        // A null total counts as 0; with nothing to count down, success is reported and no
        // animation starts.
        if (totalSize <= 0) {
            updateMeter(true)
            return
        }

        val size = FileUtils2.sizeUnit(totalSize.toLong())
        val details = controller.getCurrentItem()
        // Null priority and tertiary are passed when the controller has no current item.
        controller.playFrames(binding.frameAnimation, details?.priority, details?.tertiary, consumer)

        binding.loopAnimation.apply {
            setAnimation(R.raw.hsm)
            speed = 1.0f

            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            playAnimation()
        }

        toScaledValue(totalSize.toLong()).let { floatValue ->
            ValueAnimator.ofFloat().apply {
                duration = 3000L
                // Runs from the scaled total down to 0 over 3000 ms; for example, 3,145,728 bytes
                // scales to 3.0.
                setFloatValues(floatValue, 0f)
                addUpdateListener { animator ->
                    updateSizeText(size, animator)
                }
                addListener(SizeAnimatorListener(consumer))
            }.start()
        }
    }

    override fun updateMeter(success: Boolean) {
        callback?.accept(success)
    }

    /**
     * Passes true on both end and cancel, so a cancelled count-down still lets the flow continue.
     */
    class SizeAnimatorListener(private val consumer: SingleConsumer<Boolean>) : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {
            consumer.accept(true)
        }

        override fun onAnimationEnd(animation: Animator) {
            consumer.accept(true)
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }


    }

    override fun playDefaultAnimation(consumer: SingleConsumer<Boolean>) {
        consumer.accept(true)
    }

    override fun replayAnimation(consumer: SingleConsumer<Boolean>) {
        // Detaches earlier animator listeners from both views before reporting true, so they no
        // longer fire.
        binding.loopAnimation.removeAllAnimatorListeners()
        binding.frameAnimation.removeAllAnimatorListeners()
        consumer.accept(true)
    }

    // Divides the byte count by 1024 once per unit step its magnitude reaches
    private fun toScaledValue(size: Long): Float {
        var value = size.toFloat()
        // Each step's threshold is 1000 of the current unit, so a value already moves to the next
        // unit at 1000. For example, 1000 bytes gives 1000 / 1024 ≈ 0.98, and 1500 bytes gives ≈
        // 1.46.
        when {
            size < 1000 -> {value = size.toFloat()}
            size < 1024000 -> {value = size.toFloat() / 1024}
            size < 1048576000 -> {value = size.toFloat() / 1024 / 1024}
            size < 1073741824000 -> {value = size.toFloat() / 1024 / 1024 / 1024}
            else -> {value = size.toFloat() / 1024 / 1024 / 1024 / 1024}
        }
        return value
    }

    override fun createViewModel(): AnimationController {
        // Scoped to the activity like the view model, so fragments of one activity share this
        // controller.
        return ViewModelProvider(requireActivity()).get(AnimationController::class.java)
    }

    override fun onReset() = Unit
}
