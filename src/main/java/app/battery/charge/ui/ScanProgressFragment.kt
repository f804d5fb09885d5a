/*
 * Shows a scan-progress page. The activity-scoped AnimationController runs its animation, and the
 * outcome goes to a caller-supplied callback. The activity-scoped battery usage view model
 * decides, through a zero elapsed total, whether the status text is replaced before the default
 * animation plays. Default and replay requests finish at once with true.
 */
package app.battery.charge.ui

import androidx.lifecycle.ViewModelProvider
import app.battery.charge.databinding.ScanProgressBinding
import app.events.EventReporter
import app.main.feature.screen.BaseBindingFragment
import app.animation.controller.AnimationController
import app.animation.controller.DetailViewModelFactory
import app.net.status.ResourceHelper
import app.clean.util.function.SingleConsumer
import app.common.text.codec.strings.StringDecoder
import com.android.rich.mean.battery.R

class ScanProgressFragment : BaseBindingFragment<ScanProgressBinding, AnimationController>() {
    /**
     * Left null by the constructor, and while it is null updateMeter reports nothing.
     */
    var callback: SingleConsumer<Boolean>? = null

    /**
     * The activity owns this view model, so fragments of that activity that use ViewModelFactory
     * share this instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(), ViewModelFactory()
        ).get(
            BatteryUsageViewModel::class.java
        )
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decodeString(byteArrayOf(), 235)

        fun create(callback: SingleConsumer<Boolean>): ScanProgressFragment {
            return ScanProgressFragment().apply {
                this.callback = callback
            }
        }
    }

    override fun layoutId(): Int = R.layout.scan_progress

    override fun createViewModel(): AnimationController =
        ViewModelProvider(requireActivity(), DetailViewModelFactory())[AnimationController::class.java]

    override fun playDefaultAnimation(consumer: SingleConsumer<Boolean>) = consumer.accept(true)

    override fun replayAnimation(consumer: SingleConsumer<Boolean>) = consumer.accept(true)

    /** Plays the page's opening frames, then goes on. */
    override fun playAnimation(consumer: SingleConsumer<Boolean>) {
        // Only a zero elapsed total swaps in the alternate status string; any other total leaves
        // the text as it is.
        if (viewModel.getElapsedTotal() == 0L) {
            (binding as ScanProgressBinding).statusText.text =
                ResourceHelper.getString(R.string.jhi)
        }
        controller.playDefault(binding.animationView, consumer)
    }

    override fun updateMeter(success: Boolean) {
        // The event is tracked before the callback runs, keyed by the controller's asset name and
        // current display name.
        EventReporter.trackEvent(controller.assetName, controller.currentDetails.displayName)
        callback?.accept(success)
    }

    override fun onReset() = Unit
}
