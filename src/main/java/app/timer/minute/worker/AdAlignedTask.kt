/*
 * Periodic task that loads a remote config, hands its item list to the focus widget provider and
 * then refreshes the widgets. The wait between runs is read from the shared update scheduler.
 */
package app.timer.minute.worker

import app.clean.sdk.config.AbstractTask
import app.cpu.ads.Section
import app.auth.session.RemoteClient
import app.log.TaggedLogger
import app.log.d
import app.widget2.WidgetHelper
import app.timer.minute.worker.UpdateScheduler
import com.y.nativecodec.NativeStringDecoder
import com.ads.manager.FocusWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdAlignedTask : AbstractTask() {
    override val tag: String get() = NativeStringDecoder.decode(byteArrayOf(), 227)

    override fun getDelayMillis(index: Int): Long = UpdateScheduler.instance.updateDelay

    override suspend fun fetchEnabled(): Boolean {
        TaggedLogger.d(NativeStringDecoder.decode(byteArrayOf(), 16), NativeStringDecoder.decode(byteArrayOf(), 34))
        val ref = RemoteClient.instanceHolder.loadConfig().payload
        // A missing payload or items list passes null to setItems.
        val list = ref?.items
        FocusWidgetProvider.setItems(list)

        // The refresh runs on the main dispatcher, after the items are set, so it draws the new
        // list.
        withContext(Dispatchers.Main) {
            WidgetHelper.update()
            WidgetHelper.notifyDataChanged()
        }

        return true
    }

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decode(byteArrayOf(), 188)
    }
}
