/*
 * Builds a page fragment for a config item only when its translated key is already cached in the
 * loader. On a miss it returns null and asks the loader to cache or load that key, so a later call
 * can succeed. Every check, hit or miss, is reported through the event reporter with the tab's
 * cache key, the page id and the item's type. attachTo resets the shared page state to dirty, not
 * loading and not ready.
 */
package app.page.fragment.factory

import androidx.fragment.app.Fragment
import app.ads.config.TabConfigKey
import app.logging.console.StringTranslator
import app.analytics.init.config.FragmentProvider
import app.page.state.ConfigItem
import app.page.state.PageState
import app.analytics.events2.EventReporter
import app.remote.data.load.manager.ConfigManager
import app.banner.load.LoaderManager
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

class PageFragmentFactory : FragmentProvider() {
    /** Reports whether the page is already cached and returns that state. */
    private fun shouldOpenPage(key: String, tabKey: TabConfigKey): Boolean {
        val cached = LoaderManager.clear().hasCached(key)

        val cacheKey = tabKey.cacheKey
        val item = ConfigManager.instance.findItem(key)
        // Falls back to a decoded constant when the config manager has no item for this key, so
        // the report always gets a page type.
        val itemType = item?.type ?: StringDecoder.decodeString(byteArrayOf(), 137)
        val reason = when {
            // The reason sent with the event depends only on whether the key was cached.
            cached -> NativeStringDecoder.decodeString(byteArrayOf(), 210)
            else -> NativeStringDecoder.decodeString(byteArrayOf(), 216)
        }

        EventReporter.instance.report(
            type = cacheKey,
            reason = reason,
            pageId = key,
            pageType = itemType,
            popupType = NativeStringDecoder.decodeString(byteArrayOf(), 82)
        )

        return cached
    }

    override fun attachTo(state: PageState) {
        state.dirty = true
        state.loading = false
        state.ready = false
    }

    override fun createFragment(item: ConfigItem): Fragment? {
        val tabKey = item.toRequest()

        val key = StringTranslator.translate(item.type2.key)

        // The load request on a miss is made only after the event has been reported, and null
        // tells the caller no fragment exists yet.
        if (!shouldOpenPage(key, tabKey)) {
            LoaderManager.clear().isCachedOrLoad(key)
            return null
        }

        return EventLogger.CODE_108.newFragment(
            key = key,
            tabKey = tabKey,
            listener = PageFragmentListener(item)
        )
    }
}
