/*
 * Dialog that reports peak and current speed as human-readable sizes per second, plus an estimated
 * share of users beaten. Tapping the speed value emits event 1 and closes the dialog.
 */
package speed.test.ui

import android.text.format.Formatter
import app.base.ui2.BaseDialogFragment
import app.ads.splash2.setOnThrottledClick as setThrottledClickListener
import app.wifi.speedtest.binding.layout.ReportDialogBindingBase
import com.android.rich.mean.battery.R

class SpeedResultDialog(val maxSpeed: Long, val speed: Long) :
    BaseDialogFragment<ReportDialogBindingBase>(
        R.layout.tl9
    ) {
    override fun initView() {
        val binding: ReportDialogBindingBase = this.mBinding
        // Dismisses with state loss allowed, so a tap after the host has saved its state does not
        // throw.
        binding.speedValue.setThrottledClickListener {
            emitEvent(1)
            this@SpeedResultDialog.dismissAllowingStateLoss()
        }
        val binding2: ReportDialogBindingBase = this.mBinding
        binding2.speedLabel.text = Formatter.formatFileSize(
            this.getContext(),
            this.maxSpeed
        ) + "/s"
        val binding3: ReportDialogBindingBase = this.mBinding
        binding3.statusLabel.text = Formatter.formatFileSize(
            this.getContext(),
            this.speed
        ) + "/s"
        // Maps the peak speed (in units of 1e8 bytes/s) to the share of users beaten
        val speed = maxSpeed.toFloat() / 1.0E8f
        var per: Int
        // Example: a maxSpeed of 25,000,000 gives 0.25, so 62. Just below 0.375 the linear part
        // tops out at 93 before the step to 95.
        per = if (speed < 0.375f) {
            (250 * speed).toInt()
        } else if (speed < 0.5f) {
            95
        } else if (speed < 1.0f) {
            98
        } else {
            99
        }
        val binding4: ReportDialogBindingBase = this.mBinding
        binding4.unitLabel.text =
            "打败了全国 " + per + "%的用户"
    }
}
