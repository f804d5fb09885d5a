package app.ui.battery

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.base.ui.BaseBindingFragment
import app.ui.base2.DisplayConfig
import app.ui.view.drawable.RoundRectDrawable
import com.alibaba.android.arouter.launcher.ARouter
import app.common.text.codec.strings.StringDecoder
import app.ui.feature.binding.DialogBatteryBinding
import app.battery.common.ColorSpanBuilder
import app.battery.common.ActionTracker
import app.kv.store.KeyValueStore
import com.airbnb.lottie.LottieAnimationView
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import com.y.b.PlatformValues

class BatteryDialogFragment : BaseBindingFragment() {
    private lateinit var binding: DialogBatteryBinding
    /**
     * The count starts at -1 and is delegated to ClickCountProperty, so every write to it
     * re-renders the dialog through updateView. The starting value itself does not fire
     * afterChange, so nothing is rendered until onCreateBinding assigns the stored counter.
     */
    private var clickCount by ClickCountProperty(-1, -1, this)

    // Refreshes the view every time the count is written.
    private class ClickCountProperty(
        initial: Int,
        initialV: Int,
        private val s: BatteryDialogFragment
    ) :
        ObservableProperty<Int>(initialV) {
        // afterChange runs after every write, even when the new value equals the old one, so
        // assigning the same count again re-runs updateView and restarts any animation.
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            s.updateView()
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DialogBatteryBinding.inflate(inflater, container, false)
        // This assignment triggers updateView through the delegate, so binding must already be
        // inflated on the line above or updateView would touch an uninitialized lateinit.
        clickCount = KeyValueStore.instance.getCounter()
        setupViews()
        return binding
    }

    private fun setupViews() {
        binding.nextButton.setOnClickListener { onNextClick(this, it) }
        binding.openButton.setOnClickListener { onOpenClick(this, it) }
        binding.skipButton.setOnClickListener { onSkipClick(this, it) }
        val colorSpanBuilder = ColorSpanBuilder()
        // The message joins three string resources in order, each colored on its own by
        // ColorSpanBuilder, so every segment keeps its own color span.
        val tiptopText =
            SpannableStringBuilder().append(
                colorSpanBuilder.buildColoredText(
                    getString(R.string.j0n),
                    PlatformValues.color(NativeStringDecoder.decode(byteArrayOf(), 183))
                )
            )
                .append(
                    colorSpanBuilder.buildColoredText(
                        getString(R.string.gtq),
                        PlatformValues.color(StringDecoder.decode(byteArrayOf(), 26))
                    )
                )
                .append(
                    colorSpanBuilder.buildColoredText(
                        getString(R.string.sxb),
                        PlatformValues.color(NativeStringDecoder.decode(byteArrayOf(), 38))
                    )
                )
        binding.messageText.setText(tiptopText)
        binding.messageText.text = tiptopText
    }

    private fun onNextClick(fragment: BatteryDialogFragment, view: View) {
        // The increment writes the delegated property, so the view changes before the new value is
        // saved. For example, a count of 1 becomes 2, which shows the content view and hides the
        // animation, and then 2 is stored. A count of 2 becomes 3, which reaches the else branch
        // and dismisses.
        fragment.clickCount++
        KeyValueStore.instance.setCounter(fragment.clickCount)
    }

    private fun onSkipClick(fragment: BatteryDialogFragment, view: View) {
        // This routes first and then advances and saves the count like Next, so a later show call
        // sees the higher stored value.
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 4)).navigation()
        fragment.clickCount++
        KeyValueStore.instance.setCounter(fragment.clickCount)
        fragment.dismiss()
    }

    private fun onOpenClick(fragment: BatteryDialogFragment, view: View) {
        // Open routes away and finishes the host activity without touching the counter, so the
        // same stage comes back the next time show runs.
        ARouter.getInstance().build(NativeStringDecoder.decode(byteArrayOf(), 140)).navigation()
        fragment.requireActivity().finish()
    }

    private fun updateView() {
        // Counts 0 and 1 play the animation with different status text and tracking events, and 2
        // shows the content view. Every other value, including -1 or anything above 2, dismisses
        // the dialog.
        when (clickCount) {
            0 -> {
                ActionTracker.logHelpAction()
                binding.contentView.visibility = View.GONE
                binding.animationContainer.visibility = View.VISIBLE
                binding.statusText.text = getString(R.string.ulp)
                startAnimation()
            }

            1 -> {
                ActionTracker.logSettingsAction()
                binding.contentView.visibility = View.GONE
                binding.animationContainer.visibility = View.VISIBLE
                binding.statusText.text = getString(R.string.vm0)
                startAnimation()
            }

            2 -> {
                ActionTracker.logMenuAction()
                binding.contentView.visibility = View.VISIBLE
                binding.animationContainer.visibility = View.GONE
            }

            else -> {
                dismiss()
            }
        }
    }

    private fun startAnimation() {
        val lottieAnimationView: LottieAnimationView = binding.animationView
        // Cancelling first fires onAnimationCancel, which clears the listeners, and only then is
        // the new listener added below, so it is not removed by this cancel.
        if (lottieAnimationView.isAnimating) {
            lottieAnimationView.cancelAnimation()
        }
        // With infinite repeats, onAnimationEnd does not fire on its own, so cancelling is what
        // usually triggers the listener cleanup.
        lottieAnimationView.repeatCount =
            ValueAnimator.INFINITE
        lottieAnimationView.setRepeatMode(ValueAnimator.RESTART)
        lottieAnimationView.addAnimatorListener(AnimationCleanupListener(lottieAnimationView))
        // Count 0 plays one raw animation. Any other count that reaches here, which from
        // updateView is only 1, plays the other.
        if (clickCount == 0) {
            lottieAnimationView.setAnimation(R.raw.j8l)
        } else {
            lottieAnimationView.setAnimation(R.raw.uyl)
        }
        lottieAnimationView.playAnimation()
    }

    private class AnimationCleanupListener(private val lottieView: LottieAnimationView) :
        AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            // This removes every animator listener on the view, not only this one.
            lottieView.removeAllAnimatorListeners()
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            lottieView.removeAllAnimatorListeners()
        }
    }

    /**
     * Width and height come from DisplayConfig's screen size, so the dialog covers the whole
     * screen.
     */
    override fun getDialogWidth(): Int {
        return DisplayConfig.getScreenWidth()
    }

    override fun getDialogHeight(): Int {
        return DisplayConfig.getScreenHeight()
    }

    override fun getBackgroundDrawable(): Drawable {
        return RoundRectDrawable(context, 0)
    }

    override fun onDismissed() {}

    fun show(fragmentManager: FragmentManager) {
        // A stored counter above 2 means every stage has been passed, so show returns without
        // adding the fragment. Counts of 2 or below show it under a decoded tag.
        if (KeyValueStore.instance.getCounter() > 2) {
            return
        }
        show(fragmentManager, StringDecoder.decode(byteArrayOf(), 52))
    }

    companion object {
        /**
         * The factory takes no arguments, because all of the dialog's state is read from
         * KeyValueStore when the view is created.
         */
        fun create(): BatteryDialogFragment {
            return BatteryDialogFragment()
        }
    }
}
