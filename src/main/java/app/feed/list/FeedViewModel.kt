/*
 * Loads pages of content sections for one query and splices ad entries into their rows. loadPage
 * works on BackgroundRunner, takes the page index from pageCounter, and posts a refresh to results
 * or a later page to pageResults. When a refreshed response is not idle, fetchPage posts a second
 * value to results. insertAds keeps the ad spacing across calls in firstLoad and insertOffset, so
 * one list's pages must pass through it in order, starting with a refresh.
 */
package app.feed.list

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.banner.load.LoaderManager
import app.auth.session.ResourceRepository as PageRepository2
import app.clean.util.function.StatusValue
import app.common.text.codec.strings.StringDecoder
import app.cpu.ads.ChannelConfig as AdParam
import app.cpu.ads.Section
import app.download.api.BackgroundRunner
import app.feed.remote.FontScaleConfig
import app.fontscale.config.session.StringPair
import app.ui.actions.AdProvider
import com.y.nativecodec.NativeStringDecoder
import java.util.concurrent.atomic.AtomicInteger

class FeedViewModel(
    private val repository: PageRepository2,
) {
    val results = MutableLiveData<StatusValue<Section>>()
    val pageResults = MutableLiveData<StatusValue<Section>>()

    /**
     * Holds the last page index whose response was idle. It moves only then, so a page that comes
     * back otherwise is asked for again on the next load.
     */
    private val pageCounter = AtomicInteger(0)
    private var firstLoad = true
    private var insertOffset = 0

    /**
     * minLevel sets the first gap and maxLevel the later ones. firstLoad turns false once the
     * first ad is placed, so the size can change inside one insertAds loop.
     */
    private val pageSize: Int
        get() = if (firstLoad) FontScaleConfig.getInstance().minLevel
        else FontScaleConfig.getInstance().maxLevel

    private suspend fun fetchPage(params: StringPair) {
        val result = repository.loadWithDefault(params)
        if (result != null) {
            results.postValue(StatusValue.factory.wrap(result))
        }
    }

    // Inserts an ad entry every pageSize items; the remainder is carried over to the next call.
    fun insertAds(context: Context, refresh: Boolean, origin: List<Any>): List<Any> {
        if (!FontScaleConfig.getInstance().active) return origin
        val buf = origin.toMutableList()
        if (refresh) {
            firstLoad = true
            insertOffset = 0
        }
        // Example with minLevel 3 and maxLevel 5, on a refresh of 10 rows: an ad goes at index 3
        // and cursor moves to 9. An ad goes at 9, cursor moves to 15, and the loop stops at 12
        // rows.
        var cursor = (pageSize - insertOffset).coerceAtLeast(0)
        while (cursor < buf.size) {
            // cursor++ runs before the AdParam arguments, so the render helpers get the index just
            // after the ad.
            buf.add(cursor++, AdParam(StringDecoder.decodeString(byteArrayOf(), 42), AdProvider.createDefaultRender(cursor), AdProvider.randomRenderer(cursor)))
            firstLoad = false
            cursor += pageSize
        }
        // Counts the rows after the last ad: 12 - (15 - 5) = 2 in the example, so the next page's
        // first ad comes after 5 - 2 = 3 of its rows.
        insertOffset = buf.size - (cursor - pageSize)
        return buf
    }

    fun loadPage(query: String, refresh: Boolean, params: StringPair) {
        BackgroundRunner.launch {
            if (!FontScaleConfig.getInstance().active && LoaderManager.instance.getIndex(StringDecoder.decodeString(byteArrayOf(), 158)) < 2) {
                LoaderManager.instance.isCachedOrLoad(NativeStringDecoder.decodeString(byteArrayOf(), 240))
            }
            // A refresh always asks for page 1; any other load asks for the page after the last
            // idle one.
            val pageIndex = if (refresh) 1 else pageCounter.get() + 1
            val response = repository.loadResource(query, params, pageIndex)
            if (response.isIdle) {
                pageCounter.set(pageIndex)
            }
            if (refresh) {
                results.postValue(response)
                if (!response.isIdle) {
                    fetchPage(params)
                }
            } else {
                pageResults.postValue(response)
            }
            if (!FontScaleConfig.getInstance().active && LoaderManager.instance.getIndex(StringDecoder.decodeString(byteArrayOf(), 62)) < 4) {
                LoaderManager.instance.isCachedOrLoad(NativeStringDecoder.decodeString(byteArrayOf(), 107))
            }
        }
    }

    companion object ActivityViewModelDefaults {
        internal const val ENABLED = true
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 40)
        private val KEY = NativeStringDecoder.decodeString(byteArrayOf(), 16)
    }
}
