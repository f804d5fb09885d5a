package app.tab.mediator

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Configures each tab of the [TabMediator]'s tab layout: the host's tab view for the page at that
 * position, filled from its tab element.
 */
class TabBinderCallback(private val mediator: TabMediator) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val wrap = mediator.pageAdapter.mList[position]
        val tabView = mediator.tabOwner.createTabView(mediator.tabLayout.context, wrap, position)
        tabView.setTabData(wrap)
        tab.customView = tabView.getTabRootView()
    }
}
