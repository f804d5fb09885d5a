/*
 * Attaching pads the page state with one DisplayConfig margin on all four sides and marks it not
 * ready. Creation turns the config item into a request, logs around it, and obtains the fragment
 * through ARouter with the request attached.
 */
package app.fragment.route

import androidx.fragment.app.Fragment
import app.binding.generated.AnalyticsLogger
import app.analytics.init.config.FragmentProvider
import app.page.state.ConfigItem
import app.page.state.PageState
import app.store.TagLogger
import com.alibaba.android.arouter.launcher.ARouter
import app.common.text.codec.strings.StringDecoder
import app.ui.base2.DisplayConfig
import app.ui.base.env.config.AppEnvironment
import com.y.nativecodec.StringDecryptor

class RouteFragmentFactory : FragmentProvider() {

    override fun attachTo(pageState: PageState) {
        pageState.updatePagingState(
            top = DisplayConfig.dpMargin24,
            bottom = DisplayConfig.dpMargin24,
            leading = DisplayConfig.dpMargin24,
            trailing = DisplayConfig.dpMargin24
        )
        pageState.setReady(false)
    }

    override fun createFragment(configItem: ConfigItem): Fragment {
        val req = configItem.toRequest()
        // The before and after events both carry the request's map form, bracketing the tag-log
        // line that records the request's cache key.
        AnalyticsLogger.logEvent(AppEnvironment.beforeRouteEvent(), req.asMap())
        TagLogger.getDefaultLogger().log(
            AppEnvironment.routeLogPrefix() + StringDecoder.decode(byteArrayOf(), 215) + req.cacheKey + "]"
        )
        AnalyticsLogger.logEvent(AppEnvironment.afterRouteEvent(), req.asMap())
        val enabled = configItem.type.isEnabled

        // A null or non-Fragment navigation result becomes null through as? and is turned into a
        // NullPointerException, so callers get a Fragment or an exception.
        return ARouter.getInstance()
            .build(StringDecryptor.decodeString(byteArrayOf(), 35))
            .withSerializable(PageState.pageStateKey(), req)
            .withBoolean(StringDecoder.decode(byteArrayOf(), 170), enabled)
            .navigation() as? Fragment
            ?: throw NullPointerException(StringDecryptor.decodeString(byteArrayOf(), 73))
    }
}
