/*
 * Forwards Android application callbacks to a BaseAppDelegate supplied by the subclass, calling
 * super first in each.
 */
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

    /**
     * Created on first access in attachBaseContext, so createDelegate runs before onCreate.
     */
    private val appDelegate: BaseAppDelegate by lazy { createDelegate() }

    /**
     * 子类提供 Delegate 实例
     */
    abstract fun createDelegate(): BaseAppDelegate

    fun getDelegate(): BaseAppDelegate = appDelegate

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installed before the delegate runs, so classes in secondary dex files can load during
        // attachContext.
        MultiDex.install(this)
        appDelegate.attachContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        // Runs after attachContext, since Android calls attachBaseContext before onCreate.
        appDelegate.init()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        appDelegate.onTrimMemory(level)
    }

    override fun onTerminate() {
        super.onTerminate()
        appDelegate.onTerminate()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        appDelegate.onLowMemory()
    }
}
