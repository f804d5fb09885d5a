package app.sdk.init

import android.app.Application
import android.content.Context
import app.ads.sdk.wrapper.AdSdkManager
import com.garrilix.DeviceInfo
import java.util.concurrent.atomic.AtomicBoolean

/** Starts the ad SDK layer once, on the first call that has a context. */
class LazyInitializer private constructor() {

    private val started = AtomicBoolean(false)

    val isStarted: Boolean
        get() = started.get()

    fun initSdk(context: Context) {
        if (!started.compareAndSet(false, true)) return
        DeviceInfo.init(context.applicationContext)
        val manager = AdSdkManager.getSharedInstance()
        (context.applicationContext as? Application)?.let { manager.applicationOnCreate(it) }
        manager.init()
    }

    companion object {
        @JvmStatic
        val instance: LazyInitializer by lazy { LazyInitializer() }
    }
}
