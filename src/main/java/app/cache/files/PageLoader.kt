package app.cache.files

import app.binding.generated.AnalyticsLogger
import app.source.AppSource
import app.clean.util.function.CacheSizeInfo
import app.clean.util.function.ContentItem
import app.clean.util.function.MediaItem
import app.clean.util.function.Slot
import app.logging.Logger2
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class PageLoader {


    // posts a state slot carrying the given info, then logs and reports it, on the IO dispatcher
    private suspend fun runOnIoBlock(info: CacheSizeInfo) {
        withContext(Dispatchers.IO) {
            val slot = Slot(107)
            slot.item = info                                 // wrap metadata into slot
            stateLiveData.postValue(slot)

            Logger2.logInfo(
                NativeStringDecoder.decodeString(byteArrayOf(), 233),
                StringDecoder.decodeString(byteArrayOf(), 132)
            )

            AnalyticsLogger.sendMessage(StringDecoder.decodeString(byteArrayOf(), 158))
        }
    }

    // walks all sources while loading is enabled; the started flag guards against concurrent runs
    private suspend fun dispatchItems(onMedia: (MediaItem) -> Unit) {

        val chain = items
        if (chain.isNullOrEmpty()) {
            Logger2.logInfo(
                NativeStringDecoder.decodeString(byteArrayOf(), 18),
                StringDecoder.decodeString(byteArrayOf(), 174)
            )
            return
        }
        if (started.get()) {
            Logger2.logInfo(
                StringDecoder.decodeString(byteArrayOf(), 130),
                StringDecoder.decodeString(byteArrayOf(), 166)
            )
            return
        }

        for (source: AppSource in items!!) {
            if (loading.get()) {
                started.set(true)
                // each source reports its content through a callback
                source.fetch { batch: ContentItem? ->
                    dispatchMatching(onMedia, batch)
                }
            }
        }

        started.set(false)
    }

    private fun dispatchMatching(onMedia: (MediaItem) -> Unit, batch: ContentItem?) {
        batch?.entries?.forEach { item ->
            if (accepts(item))
                onMedia(item)
        }
    }


}
