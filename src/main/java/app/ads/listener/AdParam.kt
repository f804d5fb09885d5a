package app.ads.listener

import androidx.lifecycle.LifecycleObserver

/**
 * 广告展示状态
 */
class AdParam {
    // 是否广告显示中
    var showing: Boolean = false

    // 生命周期观察者
    var observer: LifecycleObserver? = null
}
