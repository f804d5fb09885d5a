package app.battery.charge.ui

import androidx.lifecycle.ViewModelProvider
import app.battery.charge.databinding.ScanProgressBinding
import app.events.EventReporter
import app.battery.charge.ui.common.scan.BaseScanFragment
import app.net.status.ResourceHelper
import app.clean.util.function.SingleConsumer
import app.common.text.codec.strings.StringDecoder
import com.android.rich.mean.battery.R

class ScanProgressFragment : BaseScanFragment() {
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

    override fun startAnimation(consumer: SingleConsumer<Boolean>) {
        if (viewModel.getElapsedTotal() == 0L) {
            (binding as ScanProgressBinding).statusText.text =
                ResourceHelper.getString(R.string.jhi)
        }
        super.startAnimation(consumer)
    }

    override fun notifyResult(success: Boolean) {
        EventReporter.trackEvent(controller.assetName, controller.currentDetails.displayName)
        callback?.accept(success)
    }

    override fun release() = Unit
}
