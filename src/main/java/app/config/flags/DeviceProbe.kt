package app.config.flags

import com.garrilix.DeviceInfo
import kotlin.concurrent.thread

/** Probes the device once, off the main thread, at the end of the SDK init (AppSdk.initialize). */
object DeviceProbe {

    /** Whether the probe found an emulator ([DeviceInfo.isEmulator]); false until it ran. */
    @Volatile
    @JvmStatic
    var isEmulator: Boolean = false
        private set

    @JvmStatic
    fun initializeAsync() {
        thread(isDaemon = true) { isEmulator = DeviceInfo.isEmulator() }
    }
}
