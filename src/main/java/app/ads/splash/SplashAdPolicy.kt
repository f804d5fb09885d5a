/*
 * Task policy driven by the shared TaskQueue singleton: enabled only while the queue is enabled
 * and non-empty, with the queue's timeout as the delay for every index.
 */
package app.ads.splash

import app.banner.load.TaskQueue
import app.clean.sdk.config.AbstractTask
import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder

class SplashAdPolicy : AbstractTask() {
    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 83)
    }

    override val tag: String
        get() = StringDecoder.decodeString(byteArrayOf(), 176)

    override fun isEnabled(): Boolean =
        TaskQueue.instance.enabled && !TaskQueue.instance.items.isEmpty()

    override fun getDelayMillis(index: Int): Long =
        TaskQueue.instance.timeoutMillis

    /**
     * Posts the current slot's type to the queue's messages when a slot exists, and returns true
     * either way.
     */
    override suspend fun fetchEnabled(): Boolean {
        val slot = TaskQueue.instance.currentSlot()
        if (slot != null) {
            TaskQueue.instance.messages.postValue(slot.spec.type)
        }
        return true
    }
}
