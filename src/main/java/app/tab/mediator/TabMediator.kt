/*
 * Links a tab host's TabLayout and ViewPager2 to a PrivacyObserver obtained from the service
 * builder. It registers itself on the host's lifecycle2 at construction. In onCreate it observes
 * tabViewModel and moves the pager to the page whose type matches each emitted value. When a tab
 * is selected, tabListener binds the TabRegistry element of that page's type. Without a
 * PrivacyObserver from the builder, both paths do nothing.
 */
package app.tab.mediator

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.base.service.locator.TextBuilder as TextDecoder
import ui.tabs.indicator.ListenerHost
import app.tab.view.TabHost
import app.ui.pager.TabFragmentAdapter
import app.router.privacy.observer.PrivacyObserver

class TabMediator(
  val tabOwner: TabHost,
) : DefaultLifecycleObserver {

  private var mediatorConfig: ListenerHost? = null

  // Looked up lazily from the service builder; may be null when no implementation is registered.
  private val tabViewModel by lazy {
    val alias = ""
    val builder = TextDecoder.createBuilder(PrivacyObserver::class.java, "clss", alias, "alias", PrivacyObserver::class.java)
    if (alias.isNotEmpty()) {
      builder.request.alias = alias
    }
    builder.build() as PrivacyObserver?
  }

  val viewPager = tabOwner.viewPager
  val tabLayout = tabOwner.tabLayout

  /** The mediator joining [tabLayout] and [viewPager]; the host attaches a new one on each tab load. */
  var tabLayoutMediator: TabLayoutMediator? = null

  /**
   * Created on first use from the host's child fragment manager and lifecycle2.
   */
  val pageAdapter by lazy {
    TabFragmentAdapter(tabOwner.childFragmentManager, tabOwner.lifecycle2)
  }

  val tabListener = object : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
      tab ?: return
      // Assumes tab positions match pageAdapter.items indices; a page type with no TabRegistry
      // entry binds nothing.
      val tabWrap = pageAdapter.items[tab.position]
      val element = TabRegistry.tabList.firstOrNull { it.getType() == tabWrap.type }
      if (element != null) {
        tabViewModel?.bind(element)
      }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
      tab ?: return
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
      tab ?: return
    }
  }

  init {
    // If the lifecycle is already past CREATED, adding the observer dispatches onCreate right
    // away.
    tabOwner.lifecycle2.addObserver(this)
  }

  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)
    tabViewModel?.observe(owner) {
      val adapter = pageAdapter
      val targetItem = adapter.items.firstOrNull { item ->
        item.type == it
      }
      // Example: item types [A, B, C] and an emitted B give index 1, so the pager scrolls smoothly
      // to page 1. An unknown type gives -1 and leaves the pager where it is.
      val indexOf = targetItem.let {
        if (it == null) {
          -1
        } else {
          adapter.items.indexOf(it)
        }
      }
      if (indexOf != -1) {
        viewPager.setCurrentItem(indexOf, true)
      }
    }
  }

  override fun onStart(owner: LifecycleOwner) {
    super.onStart(owner)
  }

  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)
  }

  override fun onPause(owner: LifecycleOwner) {
    super.onPause(owner)
  }

  override fun onStop(owner: LifecycleOwner) {
    super.onStop(owner)
  }

  override fun onDestroy(owner: LifecycleOwner) {
    super.onDestroy(owner)
  }
}
