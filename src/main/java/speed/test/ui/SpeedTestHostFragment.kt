/*
 * Hosts the speed test pages in one container and swaps between an init page and a test page as
 * the shared state LiveData changes. The view model's state field records which page was last
 * shown. The observer compares each new value against it and acts only on real transitions: any
 * state to INIT loads the init page, and INIT to a non-INIT state loads the test page.
 */
package speed.test.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.ui2.BaseFragment
import app.web.viewmodel.BaseViewModel
import app.wifi.speedtest.binding.layout.MainFragmentBindingBase
import app.wifispeed.viewmodel.SpeedTestState
import app.module.feature.wifi.speed.viewmodel.WifiSpeedMainVm
import app.router.global.FragmentUtils
import com.android.rich.mean.battery.R
import com.didi.drouter.annotation.Router

@Router(path = "/bat_save_mod_cp1/path/fragment")
class SpeedTestHostFragment : BaseFragment<MainFragmentBindingBase, BaseViewModel>(
    R.layout.vlo
) {
    override fun initView() {
        val liveData: LiveData<SpeedTestState> = (this.viewModel as WifiSpeedMainVm).stateLiveData
        // Swaps the child page whenever the test state changes
        liveData.observe(this, Observer { o ->
            val fragmentId: Int
            val state = o as SpeedTestState
            // Repeated values are ignored. The state field changes only after a page has loaded,
            // so a null load lets the same value try again later.
            if ((this@SpeedTestHostFragment.viewModel as WifiSpeedMainVm).state == state) {
                return@Observer
            }
            var to: Fragment? = null
            if (state === SpeedTestState.INIT) {
                to = FragmentUtils.loadFragment(
                    mBinding.getRoot().context,
                    "/wifi_speed_m1/speed/init"
                )
                if (to != null) {
                    (this@SpeedTestHostFragment.viewModel as WifiSpeedMainVm).state =
                        SpeedTestState.INIT
                    fragmentId = mBinding.container.id
                    val transaction: FragmentTransaction =
                        this@SpeedTestHostFragment.getChildFragmentManager().beginTransaction()
                    // A page that is already added is just shown; otherwise replace first removes
                    // whatever sits in the container.
                    if (to.isAdded()) {
                        transaction.show(to)
                    } else {
                        transaction.replace(fragmentId, to)
                    }
                    transaction.commitAllowingStateLoss()
                }
            } else if ((this@SpeedTestHostFragment.viewModel as WifiSpeedMainVm).state === SpeedTestState.INIT) {
                // Reached only when leaving INIT. A change between two non-INIT states falls
                // through both branches and leaves the page as it is.
                to = FragmentUtils.loadFragment(
                    mBinding.getRoot().context,
                    "/wifi_speed_m1/speed/test"
                )
                if (to != null) {
                    (this@SpeedTestHostFragment.viewModel as WifiSpeedMainVm).state = state
                    fragmentId = mBinding.container.id
                    val transaction: FragmentTransaction =
                        this@SpeedTestHostFragment.getChildFragmentManager().beginTransaction()
                    if (to.isAdded()) {
                        transaction.show(to)
                    } else {
                        transaction.replace(fragmentId, to)
                    }
                    transaction.commitAllowingStateLoss()
                }
            }
        })
    }

    override fun createViewModel(): BaseViewModel {
        // Scoped to the activity, so fragments of the same activity that ask for WifiSpeedMainVm
        // get this same instance.
        return ViewModelProvider(requireActivity()).get(WifiSpeedMainVm::class.java)
    }
}
