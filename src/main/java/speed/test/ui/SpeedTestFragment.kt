/*
 * Runs the download speed test screen. It starts the test through toggle and shows each reported
 * speed as text and as an animated fraction of speedLimit. On completion it sets the shared state
 * to END, which cancels the animation, and opens a result dialog whose answer goes to
 * ResetStateAction. A stopped test returns the state to INIT.
 */
package speed.test.ui

import android.animation.ValueAnimator
import android.text.format.Formatter
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.base.ui2.BaseFragment
import app.common.ui.ext.showToast
import app.wifi.speedtest.binding.layout.TestFragmentBindingBase
import app.download.progress.ApiResponse
import app.wifispeed.viewmodel.SpeedTestState
import app.wifispeed.viewmodel.DownloadSpeedViewModel
import app.module.feature.wifi.speed.viewmodel.WifiSpeedMainVm
import com.android.rich.mean.battery.R
import com.didi.drouter.annotation.Router

@Router(path = "/wifi_speed_m1/speed/test")
class SpeedTestFragment : BaseFragment<TestFragmentBindingBase, WifiSpeedMainVm>( R.layout.nnc ) {

    override fun createViewModel(): WifiSpeedMainVm {
        return ViewModelProvider(requireActivity())[WifiSpeedMainVm::class.java]
    }

    /**
     * Scoped to this fragment, unlike the activity-shared state model.
     */
    val speedTestVm by viewModels<DownloadSpeedViewModel>()

    /**
     * With repeatCount 1 and REVERSE, each run goes to the target and then back to its start.
     */
    val speedAnimator:ValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
        duration = 1000
        interpolator = AccelerateInterpolator()
        repeatMode= ValueAnimator.REVERSE
        repeatCount = 1
    }

    override fun initView() {

        speedAnimator.addUpdateListener(ProgressAnimatorListener(this))

        mViewModel.currentState = SpeedTestState.TESTING

        val context = mBinding.root.context
        
        speedTestVm.speedLiveData.observe(
            viewLifecycleOwner,
            FourthValueObserver { value: Any? ->

                // a missing response is ignored
                val response = value as ApiResponse<*>? ?: return@FourthValueObserver

                // Code 0 carries a speed; any other code only shows a toast.
                when (response.code) {
                    0 ->{

                        val speed = response.data as Long?

                        mBinding.titleLabel.text = Formatter.formatFileSize( context, speed ?: 0L) + "/s"

                        // The value is capped at 1. For example, 5,000,000 against a limit of
                        // 10,000,000 gives 0.5, and 20,000,000 gives 1.0.
                        var resultPercentage = (speed ?: 0L) / speedTestVm.speedLimit.toFloat()
                        if (resultPercentage > 1.0f) {
                            resultPercentage = 1.0f
                        }
                        // Each update starts from the current animated value, so the display does
                        // not jump back to 0. If there is no Float, 0 is used.
                        val some = speedAnimator.animatedValue as? Float ?: 0f
                        with(speedAnimator) {
                            duration = 200L;
                            setFloatValues(some, resultPercentage);
                            start();
                        }
                    }
                    else -> "net error!".showToast()
                }
            }
        )

        mViewModel.testState.observe(
            this,
            ThirdValueObserver { value: Any? -> if (value == SpeedTestState.END) speedAnimator.cancel() }
        )

        // A null countdown value is shown as the text "null".
        speedTestVm.countdownLiveData.observe(
            this,
            SecondValueObserver { value: Any? -> mBinding.subtitleLabel.text = (value as Int?).toString() }
        )

        // true when the test has completed, false when it was stopped
        speedTestVm.toggle(viewLifecycleOwner) { completed: Boolean ->
            if (completed) {
                // The LiveData update also cancels the animator through the testState observer.
                mViewModel.currentState = SpeedTestState.END
                mViewModel.testState.value = SpeedTestState.END
                // The result; its button takes the tab back to the start page.
                SpeedResultDialog(speedTestVm.maxSpeed, speedTestVm.speedLiveData.value?.data ?: 0L)
                    .showForResult(childFragmentManager, null)
                    .subscribe(ConsumerAdapter { ResetStateAction(this).invoke(it as Int) })
            } else {
                mViewModel.testState.value = SpeedTestState.INIT
            }
        }
    }
}
