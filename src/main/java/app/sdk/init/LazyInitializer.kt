package app.sdk.init

import android.content.Context
import app.ads.sdk.wrapper.core.Consumer2 as AdSdkWrapper
import app.ads.sdk.wrapper.core.RequestConfig
import com.garrilix.DeviceInfo
import java.util.concurrent.atomic.AtomicBoolean

/** Starts the ad SDK layer once (the wrapper's initialize, after the user agreed), on the first call that has a context. */
class LazyInitializer private constructor() {

    private val started = AtomicBoolean(false)

    val isStarted: Boolean
        get() = started.get()

    fun initSdk(context: Context) {
        if (!started.compareAndSet(false, true)) return
        DeviceInfo.init(context.applicationContext)
        AdSdkWrapper.initialize(context.applicationContext, RequestConfig.Builder().build())
    }

    companion object {
        @JvmStatic
        val instance: LazyInitializer by lazy { LazyInitializer() }
    }
}
