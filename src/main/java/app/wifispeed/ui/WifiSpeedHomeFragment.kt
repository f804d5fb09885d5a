/*
 * Builds the Wi-Fi speed home page. It looks up component "004004001" in ComponentManager, asks
 * DRouter to load it into a ref holder, and puts the result in the R.id.nkm container if it is a
 * Fragment. It then sets up an ad in the binding's adRoot: AdState feeds a ForwardingAdListener
 * that passes events on to the no-op AdEventListener, a ShowAdAction is built from these, and a
 * ResumeObserver holding both is added to the fragment's lifecycle. createViewModel supplies an
 * EmptyVm.
 */
package app.wifispeed.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ads.listener.AdRegistry
import app.ads.listener.AdParam as AdState
import app.ads.listener.ForwardingAdListener
import app.ads.listener.ResumeObserver
import app.ads.listener.ShowAdAction
import app.ads.listener.ViewAdContext
import app.base.component.ComponentLoadCallback
import app.base.component.ComponentManager
import app.base.ui2.BaseFragment
import app.logging.Logger2
import app.router.global.AppInject
import app.router.global.FragmentUtils
import app.web.viewmodel.BaseViewModel
import app.web.viewmodel.EmptyVm
import app.wifispeed.ui.databinding.FragmentWifiSpeedHomeBinding
import com.android.rich.mean.battery.R
import com.didi.drouter.annotation.Router
import com.didi.drouter.api.DRouter
import kotlin.jvm.internal.Ref

@Router(path = "/wifi_speed/fragment/home")
class WifiSpeedHomeFragment : BaseFragment<FragmentWifiSpeedHomeBinding, BaseViewModel>(R.layout.itk) {

    override fun initView() {
        //加载组件
        val routerTablePath = ComponentManager.componentMap["004004001"]

        val componentName = routerTablePath?.label
        var fragment: Fragment? = null
        // 路由回调把加载到的组件写入 tempRef
        val tempRef = Ref.ObjectRef<Any?>()
        try {
            // A missing or empty label starts no route and only logs in debug builds, so tempRef
            // stays empty and no child fragment is added.
            if (componentName == null || componentName.isEmpty()) {
                if (AppInject.DEBUG) Logger2.logErrorf(
                    "ComponentManager",
                    "loadComponent:该组件路由路径不存在  id:004004001"
                )
            } else {
                DRouter.build(componentName).start(
                    FragmentUtils.getApplication(),
                    ComponentLoadCallback("004004001", componentName, tempRef)
                )
            }
            // tempRef is read right after start returns. If the loaded object is not a Fragment,
            // the cast throws and the catch below handles it, leaving fragment null.
            fragment = tempRef.element as Fragment?
        } catch (throwable: Exception) {
            val errorMsg = "loadComponent：" + throwable.message
            if (AppInject.DEBUG) Logger2.logErrorf("ComponentManager", errorMsg)
        }
        fragment?.let { it1 ->
            FragmentUtils.replaceFragment(
                childFragmentManager,
                R.id.nkm,
                it1
            )
        }

        //广告
        val placementId = AdRegistry.placementId
        val container = ViewAdContext(mBinding.adRoot)
        val listener = AdEventListener()
        val adState = AdState()
        // Ad callbacks go through this forwarder to the no-op listener, together with the shared
        // adState.
        val forwardingListener = ForwardingAdListener(adState, listener)
        val showAdAction = ShowAdAction(placementId, "21200001", container, 1, forwardingListener)
        // 先移除旧的观察者，再注册新的
        val oldObserver = adState.observer
        if (oldObserver != null) {
            lifecycle.removeObserver(oldObserver)
        }
        val resumeObserver = ResumeObserver(adState, showAdAction)
        // The observer is stored on adState so that a later setup can find it and remove it from
        // the lifecycle.
        adState.observer = resumeObserver
        lifecycle.addObserver(resumeObserver)
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this)[EmptyVm::class.java]
    }


}
