/*
 * Splash screen that looks up an AdLoader once. If none is found, it goes straight to the
 * "/app/main" route and finishes the host activity. If one is found, it passes itself as the load
 * parameters and leaves only when the loader's callback reports false.
 */
package app.splash

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.android.rich.mean.battery.R
import app.text.TextBuilder
import com.alibaba.android.arouter.launcher.ARouter
import app.web.viewmodel.BaseViewModel
import app.web.viewmodel.WebViewModel
import app.base.ui2.BaseFragment
import app.ads.loader.LoadParams as AdHost
import app.ads.loader.AdLoader

class SplashFragment : BaseFragment<ViewDataBinding, BaseViewModel>(R.layout.ik), AdHost {


    /**
     * Resolved lazily on first read in initView; null means the registry returned no loader.
     */
    private val userVm: AdLoader? by lazy {
        TextBuilder.getRegistry(AdLoader::class.java)
    }
    override fun initView() {
        if (userVm == null) { // 无命中立刻跳主页
            ARouter.getInstance().build("/app/main")
                .navigation()
            requireActivity().finish()
        } else {
            // A true result takes no action here.
            userVm?.load(this) { loggedIn ->
                if (!loggedIn) {
                    ARouter.getInstance().build("/app/main").navigation()
                    requireActivity().finish()
                }
            }
        }
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(WebViewModel::class.java)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
