/*
 * Provides a fragment provider that marks its page state not ready and whose creation step never
 * returns a fragment, always ending in a binding exception.
 */
package app.fragment.placeholder

import androidx.fragment.app.Fragment
import app.binding.layout.BindingException
import app.analytics.init.config.FragmentProvider
import app.page.state.ConfigItem
import app.page.state.PageState
import app.pages.sync.PageSyncManager
import app.common.text.codec.strings.StringDecoder

class PlaceholderFragmentFactory : FragmentProvider() {

    override fun attachTo(pageState: PageState) {
        pageState.isReady = false
    }

    override fun createFragment(configItem: ConfigItem): Fragment {
        // The sync advance runs before the throw, so it happens on every call.
        PageSyncManager.advance()
        throw BindingException(63, StringDecoder.decode(byteArrayOf(), 249))
    }
}
