package app.ui.base2

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex

/**
 * Application 基类
 *
 * 负责 Delegate 的创建和生命周期转发。
 */
abstract class BaseApplication : Application() {

    private val delegate: BaseAppDelegate by lazy { createDelegate() }

    /**
     * 子类提供 Delegate 实例
     */
    abstract fun createDelegate(): BaseAppDelegate

    fun getDelegate(): BaseAppDelegate = delegate

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        delegate.attachContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        delegate.init()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        delegate.onTrimMemory(level)
    }

    override fun onTerminate() {
        super.onTerminate()
        delegate.onTerminate()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        delegate.onLowMemory()
    }
}
