/*
 * Contract for a tab's view: its root view and a setter for the tab's data.
 */
package app.tab.view

import android.view.View
import app.tab.model.TabElementWrap

interface TabView {

  fun getTabRootView(): View

  fun setTabData(tab: TabElementWrap)

}
