/*
 * Holds a single lazily created RemoteClient that wraps a lazily created CpuAdLoader. loadConfig
 * fetches the default ads and reports to the battery widget, with code 2, whether the result is
 * idle. fetchPage passes its arguments straight to the loader.
 */
package app.auth.session

import app.clean.util.function.StatusValue
import app.cpu.ad.impl.CpuAdLoader
import app.cpu.ads.Section
import app.ui.actions.BatteryWidgetHelper
import com.y.nativecodec.NativeStringDecoder

class RemoteClient private constructor() {
    /**
     * The loader is built on the first call to either method, so getting the singleton does no
     * loader work.
     */
    private val client by lazy { CpuAdLoader() }

    suspend fun loadConfig(): StatusValue<Section> {
        val status = client.fetchDefaultAds()
        BatteryWidgetHelper.instance.updateWidget(2, status.isIdle())
        return status
    }

    suspend fun fetchPage(page: String, remote: Int): StatusValue<Section> {
        return client.fetchCpuAds(page, remote)
    }

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 89)
        /**
         * This is built on the first read of instanceHolder, and the private constructor leaves it
         * as the only instance.
         */
        private val instance: Lazy<RemoteClient> = lazy { RemoteClient() }

        @JvmStatic
        val instanceHolder: RemoteClient
            get() = instance.value
    }
}
