/*
 * Builds the secondary page fragment for the active session id, using the same fragment builder
 * call as the primary factory but with a SecondaryPageListener attached. Unlike the primary
 * factory, it never starts a load: when the id is empty or not cached, it logs a decoded message
 * and returns null.
 */
package app.page.fragment.secondary

import androidx.fragment.app.Fragment
import app.analytics.init.config.FragmentProvider
import app.store.SessionManager
import app.store.TagLogger
import app.page.state.ConfigItem
import app.page.state.PageState
import app.core.page.fragment.tab.content.detail.factory.EventLogger
import app.banner.load.LoaderManager
import app.common.text.codec.strings.StringDecoder

class SecondaryPageFactory : FragmentProvider() {
    override fun attachTo(state: PageState) {
        state.dirty = true
        state.loading = false
        state.ready = false
    }

    override fun createFragment(item: ConfigItem): Fragment? {
        val tabKey = item.toRequest()

        val key = SessionManager.resolveActiveId()
        // The empty check runs first, so an empty id never reaches the cache lookup.
        return if (key.isNotEmpty() && LoaderManager.clear().hasCached(key)) {
            EventLogger.CODE_108.newFragment(
                key = key,
                tabKey = tabKey,
                listener = SecondaryPageListener(item)
            )
        } else {
            val message = StringDecoder.decodeString(byteArrayOf(), 205)
            TagLogger.instance.logger.log(message)
            null
        }
    }
}
