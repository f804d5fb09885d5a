/*
 * Builds the list of tabs to show from the configured TabParam and the shared TabRegistry. Entries
 * are first dropped by their audit flag against the switch state, then looked up by type in
 * TabRegistry.tabsById. Each remaining entry gets its fragment routed by path through DRouter, and
 * only entries with a fragment are kept. Set config and fill the registry before calling loadTabs.
 */
package app.tab.mediator

import androidx.fragment.app.Fragment
import app.router.global.GlobalState
import app.tab.model.TabElementWrap
import app.tab.model.TabParam
import app.main.tab.state.TabSwitchHolder
import app.tab.util.TabLog
import com.didi.drouter.api.DRouter

/**
 * 加载tabItem标签
 */
object TabManager {

    /** The manager itself, as the tab activity reaches it. */
    @JvmStatic
    val instance: TabManager
        get() = this

    var config: TabParam? = null
        set(value) {
            field = value
        }

    var tabItems: List<TabElementWrap> = emptyList()

    fun isReady(): Boolean {
        // A missing switch state counts as ready.
        return TabSwitchHolder.switchState.value?.isEnabled() ?: true
    }

    fun loadTabs(): List<TabElementWrap> {
        val tabList = mutableListOf<TabElementWrap>()
        val configTab = config
        if (configTab == null) {
            TabLog.logInfo(this, "tab配置参数为空")

        } else {
            val configList = configTab.data

            if (configList.isNullOrEmpty()) {
                TabLog.logInfo(this, "tabItem内容参数为空")
            } else {

                // An audit value of 1 hides a tab when ready, and 2 hides it when not ready; any
                // other value always passes. For example, audit 2 with the switch disabled is
                // skipped.
                for (config in configList) {

                    //过滤掉的tab
                    if (config.audit == 1 && isReady()
                        || config.audit == 2 && !isReady()
                    ) {
                        TabLog.logDebug(this, "拦截了的tab:" + config.type)

                        continue
                    }
                    // A type with no registry entry is dropped without a log line. Matches are the
                    // registry's own objects, so the fragment set below is stored in the registry
                    // too.
                    TabRegistry.tabsById[config.type]?.let {
                        tabList.add(it)
                    }
                }
            }
        }
        val newTabs = mutableListOf<TabElementWrap>()
        for (item in tabList) {
            val application = GlobalState.app
            val fragment: Fragment? = try {
                var routedFragment: Fragment? = null
                // The result is read right after start returns, so only a fragment delivered by
                // then counts.
                DRouter.build(item.fragmentPath)
                    .start(application) { result -> routedFragment = result.fragment }
                routedFragment
            } catch (e: Exception) {
                TabLog.logInfo(application, "DRouter加载Fragment失败：${e.message}")
                null
            }
            if (fragment != null) {
                item.fragment = fragment
                newTabs.add(item)
                TabLog.logDebug(this, "能加载的tab:$item")
            }
        }

        // tabItems is replaced on every call, even when the new list is empty.
        tabItems = newTabs
        return tabItems
    }
}
