package app.progress.viewmodel

import androidx.lifecycle.ViewModelProvider
import app.common.text.codec.strings.StringDecoder
import app.core.text.codec.TextDecoder
import app.net.status.SpanFormatter
import app.clean.util.function.SingleConsumer as Consumer2
import app.main.feature.databinding.MeterBinding
import app.events.EventReporter
import app.main.feature.screen.BaseBindingFragment
import app.main.feature.screen.viewModel
import app.animation.controller.AnimationController as ActivityViewModel
import app.animation.controller.DetailViewModelFactory
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import common.view.util.ImageLoader as ViewBackgrounds
import java.util.Locale
import kotlin.random.Random

class MeterFragment : BaseBindingFragment<MeterBinding, ActivityViewModel>() {

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 157)

        /**
         * Fragments are recreated through their no-argument constructor, so the consumer is set
         * only here; on a recreated instance it stays null and updateMeter then skips the
         * callback.
         */
        fun newInstance(consumer: Consumer2<Boolean>): MeterFragment {
            return MeterFragment().apply {
                this.consumer = consumer
            }
        }
    }

    private var consumer: Consumer2<Boolean>? = null
    /**
     * This is lazy so the provider is first queried on access rather than at construction. It is
     * scoped to this fragment, unlike the model from createViewModel, which belongs to the
     * activity.
     */
    private val progressViewModel by lazy {
        ViewModelProvider(
            this,
            ProgressViewModelFactory()
        )[ProgressViewModel::class.java]
    }

    override fun layoutId(): Int {
        return R.layout.vwe
    }

    /**
     * The model is scoped to the hosting activity, so any fragment of that activity asking for
     * this class gets the same instance and its currentDetails.
     */
    override fun createViewModel(): ActivityViewModel {
        return ViewModelProvider(
            requireActivity(),
            DetailViewModelFactory()
        )[ActivityViewModel::class.java]
    }

    override fun configureToolbar() {
        ViewBackgrounds.setBackgroundRes(binding.toolbarLayout.appBarContainer, android.R.color.transparent)
        binding.toolbarLayout.toolbar.apply {
            title = viewModel.currentDetails.link
            navigationIcon = null
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // The fragment is the lifecycle owner. Each value is cut toward zero by toInt, so 42.9
        // shows as 42, and only those digits are handed to applySizeToAll with 67.
        progressViewModel.progress.observe(this) { progress ->
            val percentage = progress.toInt().toString()
            binding.meterValue.text = SpanFormatter.applySizeToAll(
                "$percentage${NativeStringDecoder.decodeString(byteArrayOf(), 241)}",
                arrayOf(percentage),
                67
            )
        }
    }

    override fun replayAnimation(consumer: Consumer2<Boolean>) {
        EventReporter.trackReplay(viewModel.assetName, viewModel.currentDetails.link)
        viewModel.replayCurrent(binding.meterAnimation, consumer)
    }

    override fun playDefaultAnimation(consumer: Consumer2<Boolean>) {
        EventReporter.trackDefaultPlay(viewModel.assetName, viewModel.currentDetails.link)
        viewModel.playDefault(binding.meterAnimation, consumer)
    }

    /**
     * The same consumer goes to playCurrent at once and to playOnce, which waits inside
     * runWithMinimumDuration.
     */
    override fun playAnimation(consumer: Consumer2<Boolean>) {
        viewModel.playCurrent(binding.meterAnimation, consumer)
        progressViewModel.runWithMinimumDuration {
            val animation = binding.meterAnimation
            viewModel.playOnce(animation, consumer);
        }
    }

    override fun updateMeter(flag: Boolean) {
        // nextInt excludes its upper bound, so the value is 10 to 20 inclusive and becomes a float
        // before formatting with the default locale.
        val newProgress =
            String.format(Locale.getDefault(), StringDecoder.decodeString(byteArrayOf(), 215), Random.nextInt(10, 21).toFloat())
        val details = viewModel.currentDetails
        val builder = StringBuilder()
        // Writes the decoded prefix and the formatted value into the builder
        TextDecoder.appendDecoded(byteArrayOf(), 18, builder, newProgress)
        // This overwrites hint on the activity-scoped details object. The consumer then receives
        // the flag unchanged.
        details.hint = builder.append(StringDecoder.decodeString(byteArrayOf(), 201)).toString()
        consumer?.accept(flag)
    }

    /**
     * Reset needs no work here, since progress state lives in the fragment-scoped model.
     */
    override fun onReset() {}
}
