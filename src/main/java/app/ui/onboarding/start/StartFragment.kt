/*
 * Supplies the start page as an ActionSheetFragment, with all four paging values set to zero and
 * the page marked not ready. Creating a fragment sends a create message, and the sheet's name
 * comes from StringDecryptor. Results ACTION_1 to ACTION_3 send the agree, decline and other
 * messages.
 */
package app.ui.onboarding.start

import androidx.fragment.app.Fragment
import app.request.config.ActionItemDefaults
import app.binding.generated.AnalyticsLogger
import app.analytics.init.config.FragmentProvider
import app.page.state.ConfigItem
import app.page.state.PageState
import app.fragment.route.ActionSheetFragment
import app.ui.common.text.res.AppStrings
import com.y.nativecodec.StringDecryptor

/**
 * 启动页提供者，创建 [ActionSheetFragment] 并上报各操作对应的事件。
 */
class StartFragment : FragmentProvider() {
    companion object {
        private val tag = AppStrings.StartTag

        //获取页面唯一标识
        fun getTag() = tag

        /**
         * Unlike the privacy provider, this sends plain messages with no request map and writes
         * nothing to the tag log. Null and any other action are ignored.
         */
        private fun dispatchAction(action: ActionItemDefaults?) {
            when (action) {
                ActionItemDefaults.ACTION_1 -> AnalyticsLogger.sendMessage(AppStrings.EventAgree)
                ActionItemDefaults.ACTION_2 -> AnalyticsLogger.sendMessage(AppStrings.EventDecline)
                ActionItemDefaults.ACTION_3 -> AnalyticsLogger.sendMessage(AppStrings.EventOther)
                else -> {}
            }
        }
    }

    override fun attachTo(pageState: PageState) {
        pageState.setPagingState(0, 0, 0, 0)
        pageState.setReady(false)
    }

    override fun createFragment(item: ConfigItem): Fragment {
        AnalyticsLogger.sendMessage(AppStrings.EventCreate)
        // The result becomes the name that ActionSheetFragment passes to LoaderManager as the load
        // key.
        val BuildConfigName = StringDecryptor.toHexString(byteArrayOf(), 46)
        // Passing dispatchAction by reference means results carry no per-item data from the
        // ConfigItem.
        return ActionSheetFragment.create(
            BuildConfigName, callback = ::dispatchAction
        )
    }
}
