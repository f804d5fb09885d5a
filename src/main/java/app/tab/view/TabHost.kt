/*
 * Contract a tab screen fulfils for TabMediator, which reads tabLayout, viewPager,
 * childFragmentManager and lifecycle2 when it is built; createTabView makes the view for one tab
 * at a given index.
 */
package app.tab.view

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import app.tab.model.TabElementWrap

interface TabHost {

  val tabLayout: TabLayout

  val viewPager: ViewPager2

  fun getArguments(): Bundle?

  val childFragmentManager: FragmentManager

  fun refreshTabs()

  fun createTabView(context: Context, tabWrap: TabElementWrap, index: Int): TabView

  val tabs: List<TabElementWrap>

  val lifecycle2: Lifecycle

}
