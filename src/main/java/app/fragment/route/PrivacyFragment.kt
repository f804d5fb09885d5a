/*
 * Supplies the privacy page. Its page state gets the same 24dp margin value in all four
 * setPagingState arguments and is marked not ready. Each fragment it creates is an
 * ActionSheetFragment named with AppStrings.PrivacyTitle. The item's request is built once per
 * fragment and logged with the privacy event at creation. It is then captured by the result
 * callback, so agree, decline and other results are logged with the same parameters.
 */
package app.fragment.route

import androidx.fragment.app.Fragment
import app.request.config.ActionItemDefaults
import app.binding.generated.AnalyticsLogger
import app.ads.config.TabConfigKey
import app.store.TagLogger
import app.analytics.init.config.FragmentProvider
import app.page.state.ConfigItem
import app.page.state.PageState
import app.ui.common.text.res.AppStrings
import app.ui.base2.DisplayConfig
import app.core.text.codec.TextDecoder

/**
 * 隐私页提供者，创建 [ActionSheetFragment] 并附带请求参数上报各操作对应的事件。
 */
class PrivacyFragment : FragmentProvider() {
    companion object {
        private val tag = AppStrings.PrivacyTag

        //获取页面唯一标识
        fun getTag() = tag

        /**
         * Maps ACTION_1, ACTION_2 and ACTION_3 to the agree, decline and other events. Any other
         * action, including null, is only written to the tag log.
         */
        private fun dispatchAction(CLog: TabConfigKey, action: ActionItemDefaults?) {
            TagLogger.getLogger().log(TextDecoder.decode(byteArrayOf(), 124) + action)
            when (action) {
                ActionItemDefaults.ACTION_1 -> AnalyticsLogger.logEvent(
                    AppStrings.PrivacyAgree, CLog.asMap()
                )

                ActionItemDefaults.ACTION_2 -> AnalyticsLogger.logEvent(
                    AppStrings.PrivacyDecline, CLog.asMap()
                )

                ActionItemDefaults.ACTION_3 -> AnalyticsLogger.logEvent(
                    AppStrings.PrivacyOther, CLog.asMap()
                )

                else -> {}
            }
        }
    }

    override fun attachTo(pageState: PageState) {
        pageState.setPagingState(
            DisplayConfig.dpMargin24,
            DisplayConfig.dpMargin24,
            DisplayConfig.dpMargin24,
            DisplayConfig.dpMargin24
        )
        pageState.setReady(false)
    }

    override fun createFragment(item: ConfigItem): Fragment {
        // This value is converted once here, so the creation event and every later result event
        // from this sheet carry the same map.
        val CLog = item.toRequest()
        AnalyticsLogger.logEvent(AppStrings.PrivacyEvent, CLog.asMap())
        val BuildConfigName = AppStrings.PrivacyTitle

        // The lambda captures CLog, so each sheet reports results with its own item's request.
        return ActionSheetFragment.create(BuildConfigName) { action ->
            dispatchAction(CLog, action)
        }
    }
}
