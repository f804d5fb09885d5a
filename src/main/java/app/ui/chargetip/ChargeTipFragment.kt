/*
 * Shows a tip screen whose text, icon, title and button labels come from the activity-scoped
 * DetailViewModel state, with colored spans for two text types. The base class calls
 * onCallbackReceived, which binds the content and then the click listeners. Once the primary
 * button is laid out and the fragment is visible, a Lottie overlay is anchored to it, and its view
 * is kept so onDestroyView can remove it. Each button click reports through the TripleConsumer
 * given to newInstance, then logs a click event with the view model's params plus one extra entry.
 */
package app.ui.chargetip

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.generated.AnalyticsLogger
import app.binding.state.LottieOverlay
import app.clean.util.function.TripleConsumer
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import app.consent.ui.DetailViewModel
import app.ui.chargetip.FragmentChargeTipBinding
import app.bridge.proxy.PluginManager as TimeSource
import app.stats.LookupStrings
import app.ui.base2.BindingFragment
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import com.y.b.PlatformValues

class ChargeTipFragment : BindingFragment<FragmentChargeTipBinding>() {

    /**
     * The provider is built on requireActivity, so the view model is shared with the activity's
     * other fragments and cannot be read before this fragment is attached.
     */
    private val viewModelLazy = lazy { ViewModelProvider(requireActivity()).get(DetailViewModel::class.java) }
    private val viewModel get() = viewModelLazy.value

    /**
     * Only newInstance sets this field, and dismissWithResult clears it after one dispatch, so the
     * result is delivered at most once.
     */
    private var resultCallback: TripleConsumer<Fragment, Boolean, Int>? = null
    private val animationLazy = lazy { LottieOverlay(R.raw.uke, true, this) }
    private val animationHelper get() = animationLazy.value
    /**
     * This holds the view returned by showAt so it can be removed on destroy; it stays null if the
     * overlay was never shown.
     */
    private var rootView3: View? = null

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decodeString(byteArrayOf(), 44)
        /**
         * The callback is a plain field rather than a fragment argument, so an instance that the
         * system recreates has no callback and its clicks report nothing.
         */
        fun newInstance(cb: TripleConsumer<Fragment, Boolean, Int>) = ChargeTipFragment().apply {
            resultCallback = cb
        }

        /** Same as [newInstance]. */
        fun create(cb: TripleConsumer<Fragment, Boolean, Int>) = newInstance(cb)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChargeTipBinding {
        return FragmentChargeTipBinding.inflate(inflater, container, false)
    }

    override fun onCallbackReceived() {
        super.onCallbackReceived()
        bindContent()
        bindClickListeners()
    }

    private fun bindContent() {
        val s = viewModel.state()
        val hint = s.info.hint
        // Type 17 appends a count and a percent sign; type 23 builds a prefixed, two-colored
        // string; any other type shows the text unchanged.
        when (s.info.type) {
            17 -> showPercentText(s.info.text)
            23 -> setHighlightedText(s.info.text)
            else -> binding.contentText.text = s.info.text
        }
        binding.iconImage.setImageResource(viewModel.state().icon)
        binding.titleText.text = viewModel.state().info.title
        binding.primaryButton.text = viewModel.state().info.subtitle

        // isEmpty is true for both a null and a zero-length hint, and either one hides the
        // secondary button.
        if (TextUtils.isEmpty(hint)) {
            binding.secondaryButton.visibility = View.GONE
        } else {
            binding.secondaryButton.visibility = View.VISIBLE
            binding.secondaryButton.text = hint
        }
        waitPrimaryLaidOut()
    }

    private fun showPercentText(percent: CharSequence) {
        val p = TimeSource.getRetryCount()
        // For example, percent "Battery " with p = 3 gives "Battery 3%"; the span then runs from
        // index 8 to 10, coloring only "3%".
        val full = "$percent$p%"
        val spannable = SpannableString(full)
        spannable.setSpan(
            ForegroundColorSpan(PlatformValues.color(StringDecoder.decodeString(byteArrayOf(), 67))),
            percent.length, full.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.contentText.text = spannable
    }

    private fun setHighlightedText(text: CharSequence) {
        val prefix = NativeStringDecoder.decodeString(byteArrayOf(), 130)
        val pct = TextBuilder.format(byteArrayOf(), 84, StringBuilder().append(text))
        val full = TextBuilder.concat(prefix, pct)
        val spannable = SpannableString(full)
        // The fixed range 1..3 needs the combined text to be at least three characters long, or
        // setSpan throws.
        spannable.setSpan(ForegroundColorSpan(PlatformValues.color(StringDecoder.decodeString(byteArrayOf(), 32))), 1, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // This span covers the text plus one more character; with a prefix length of 5 and a text
        // length of 2, it colors indices 5 through 7.
        spannable.setSpan(ForegroundColorSpan(PlatformValues.color(NativeStringDecoder.decodeString(byteArrayOf(), 98))), prefix.length, prefix.length + text.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.contentText.text = spannable
    }

    // ----- 布局 -----
    private fun waitPrimaryLaidOut() {
        val primary = binding.primaryButton
        // If the button is already measured with no layout pending, the overlay is shown at once;
        // otherwise it waits for the next layout pass.
        if (ViewCompat.isLaidOut(primary) && !primary.isLayoutRequested) {
            if (isVisible) showLottie(primary)
        } else {
            primary.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, l: Int, t: Int, r: Int, b: Int,
                                            ol: Int, ot: Int, or: Int, ob: Int) {
                    // Removing the listener first keeps later relayouts from adding more overlays.
                    view.removeOnLayoutChangeListener(this)
                    if (this@ChargeTipFragment.isVisible) showLottie(primary)
                }
            })
        }
    }

    private fun showLottie(primary: View) {
        rootView3 = animationHelper.showAt(binding.contentLayout, primary, size = 130f)
    }

    private fun bindClickListeners() {
        binding.primaryButton.setOnClickListener { _ ->
            dismissWithResult(1)
            resetState()

            val params = viewModel.params().toMutableMap()
            params[NativeStringDecoder.decodeString(byteArrayOf(), 131)] = StringDecoder.decodeString(byteArrayOf(), 112)
            AnalyticsLogger.logEvent(LookupStrings.clickEventName(), params)
        }
        binding.secondaryButton.setOnClickListener { _ ->
            dismissWithResult(2)
            clearPendingState()

            val params = viewModel.params().toMutableMap()
            params[NativeStringDecoder.decodeString(byteArrayOf(), 34)] = NativeStringDecoder.decodeString(byteArrayOf(), 133)
            AnalyticsLogger.logEvent(LookupStrings.clickEventName(), params)
        }
    }

    /**
     * A second call does nothing because the callback is already cleared; the Boolean passed is
     * always true.
     */
    fun dismissWithResult(result: Int) {
        resultCallback?.accept(this, true, result)
        resultCallback = null
    }

    private fun clearPendingState() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading animationHelper forces the lazy overlay to be created even if it was never
        // shown.
        animationHelper.removeFromParent(rootView3)
    }

    private fun resetState() {
        // This resets the activity-scoped state, so other users of the same view model see the
        // change.
        viewModel.state().reset()
    }
}
