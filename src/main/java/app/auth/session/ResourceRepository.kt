/*
 * Sends resource requests to one of two MessageDao singletons, picked again on every call by
 * comparing the current FontScaleConfig state name with a decoded constant. loadResource updates
 * the item when an action is given, and otherwise looks it up by id. It then reports idleness to
 * the battery widget with code 1. For method 1 it also deletes the returned section and logs the
 * result. The other methods pass straight through to the chosen store.
 */
package app.auth.session

import app.clean.util.function.StatusValue
import app.common.text.codec.strings.StringDecoder
import app.cpu.ad.impl.CpuAdRepository
import app.cpu.ad.impl.PageRepository
import app.cpu.ads.Section
import app.fontscale.config.session.StringPair
import app.fontscale.config.store.DefaultStringStore
import app.feed.remote.FontScaleConfig
import app.log.TaggedLogger
import app.network.api.message.dao.MessageDao
import app.ui.actions.BatteryWidgetHelper
import com.y.nativecodec.NativeStringDecoder

class ResourceRepository private constructor() {
    suspend fun loadResource(page: String?, action: StringPair?, method: Int): StatusValue<Section> {
        val status = if (action != null) {
            chooseClient().updateItem(page, action, method)
        } else {
            chooseClient().findItemById(page, method)
        }
        BatteryWidgetHelper.instance.updateWidget(1, status.isIdle())
        // The payload is cast to a nullable Section, so a null payload skips the delete step and
        // the log.
        val section = status.payload as Section?
        if (method == 1 && section != null) {
            val ok = chooseClient().deleteItem(section)
            TaggedLogger.log(DefaultStringStore, NativeStringDecoder.decodeString(byteArrayOf(), 229), StringDecoder.decodeString(byteArrayOf(), 35) + ok)
        }
        return status
    }

    val sourceName: String
        get() {
            // When there is no current state, one decoded name is returned; when the state's name
            // is empty, a different decoded name is returned.
            val setting = FontScaleConfig.getInstance().currentState
            return if (setting == null) StringDecoder.decodeString(byteArrayOf(), 194)
            else setting.name.ifEmpty { NativeStringDecoder.decodeString(byteArrayOf(), 221) }
        }

    suspend fun listResources(remote: Int): StatusValue<List<StringPair>> {
        return chooseClient().loadItemsPage(remote)
    }

    suspend fun loadWithDefault(action: StringPair?): Section {
        // A null action is replaced with a fixed decoded pair, so insertItem always gets a value.
        val item = action ?: StringPair(NativeStringDecoder.decodeString(byteArrayOf(), 33), NativeStringDecoder.decodeString(byteArrayOf(), 28))
        return chooseClient().insertItem(item)
    }

    fun chooseClient(): MessageDao {
        // sourceName is read again on each call, so a change in FontScaleConfig switches the store
        // for the next request, even between the steps inside loadResource.
        return if (sourceName == NativeStringDecoder.decodeString(byteArrayOf(), 128)) CpuAdRepository.getInstance() else PageRepository.getInstance()
    }

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 76)
        private val instance: Lazy<ResourceRepository> = lazy { ResourceRepository() }

        @JvmStatic
        val instanceHolder: ResourceRepository
            get() = instance.value
    }
}
