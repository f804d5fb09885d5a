/*
 * The speed test's start screen. A throttled tap on the status label sets the shared view model to
 * TESTING, then asks the registered ad service, if any, to show an ad whose events are ignored.
 */
package speed.test.ui

import androidx.lifecycle.ViewModelProvider
import app.ads.listener.AdRegistry
import app.ads.listener.SimpleActivityHolder
import app.base.ui2.BaseFragment
import app.ads.splash2.setOnThrottledClick as setThrottledClickListener
import app.wifi.speedtest.binding.layout.InitFragmentBindingBase
import app.wifispeed.viewmodel.SpeedTestState
import app.module.feature.wifi.speed.viewmodel.WifiSpeedMainVm
import com.android.rich.mean.battery.R
import com.didi.drouter.annotation.Router

@Router(path = "/wifi_speed_m1/speed/init")
class SpeedInitFragment: BaseFragment<InitFragmentBindingBase, WifiSpeedMainVm>(R.layout.q38) {

    override fun initView() {
        mBinding.statusLabel.setThrottledClickListener {

            // The state is set before the ad call, so the test starts even when getService returns
            // null.
            mViewModel.testState.value = SpeedTestState.TESTING

            val adRegistry = AdRegistry
            val adType = AdRegistry.AD_TYPE
            val activityHolder = SimpleActivityHolder(requireActivity())
            val showListener = AdShowListener()
            adRegistry.getService()?.showAd(adType, "51200001", activityHolder, 0, showListener)
        }

    }

    override fun createViewModel(): WifiSpeedMainVm {
        // Activity scope means fragments in the same activity share this state.
        return ViewModelProvider(requireActivity())[WifiSpeedMainVm::class.java]
    }
}
