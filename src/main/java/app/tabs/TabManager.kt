package app.tabs

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.base2.BaseFragment
import app.binding.generated.AppSdk
import app.config.ConfigStore
import app.ads.config.TabRegistry
import app.fragment.loader.FragmentLoader
import app.fragment.loader.FragmentRouter
import app.logging.Logger2
import app.ui.tab.FragmentTab
import app.module.home.ui.tabs.view.TabIndicatorView
import app.common.text.codec.strings.StringDecoder
import app.core.text.codec.TextDecoder
import com.google.android.material.tabs.TabLayout
import com.y.nativecodec.NativeStringDecoder
import io.reactivex.rxjava3.core.Observable

/**
 * Stateless helpers for the tab strip: each call reads its inputs fresh from its arguments or from
 * ConfigStore, so callers may use them from anywhere without setup.
 */
object TabManager {

    @JvmField
    val EXTRA_PAGE_INDEX = StringDecoder.decodeString(byteArrayOf(), 143)

    fun findTab(type: String): TabRegistry.TabInfo? {
        return findTabInList(getTabItems(), type)
    }

    /**
     * Type strings that match neither branch yield Observable.error rather than a throw, so every
     * failure reaches the subscriber; cache is passed only to FragmentLoader and ignored on the
     * other paths.
     */
    fun createFragment(activity: FragmentActivity, tabInfo: TabRegistry.TabInfo, cache: Boolean = true): Observable<Fragment> {
        return when (tabInfo.type) {
            StringDecoder.decodeString(byteArrayOf(), 10) -> {
                if (AppSdk.isReady()) {
                    Observable.error(IllegalStateException(StringDecoder.decodeString(byteArrayOf(), 225)))
                } else {
                    FragmentLoader(tabInfo, activity, cache, useInnerCallback = false).loadFragment()
                }
            }
            NativeStringDecoder.decodeString(byteArrayOf(), 34) -> {
                if (activity is BaseFragment) {
                    FragmentRouter(activity as BaseFragment, tabInfo).openFragment()
                } else {
                    Observable.error(IllegalStateException(NativeStringDecoder.decodeString(byteArrayOf(), 63)))
                }
            }
            else -> Observable.error(IllegalStateException(StringDecoder.decodeString(byteArrayOf(), 4)))
        }
    }

    /**
     * Logs the values, then broadcasts them through LocalBroadcastManager, so only receivers in
     * this process that register for the same decoded action see them.
     */
    fun sendPageSelected(context: Context, position: Int, positionOffset: Int) {
        val tag = StringDecoder.decodeString(byteArrayOf(), 121)
        val builder = StringBuilder()
        TextDecoder.appendLabeledInt(byteArrayOf(), 104, builder, position)
        Logger2.logDebug(tag, builder.append(NativeStringDecoder.decodeString(byteArrayOf(), 136)).append(positionOffset).toString())
        val intent = Intent(NativeStringDecoder.decodeString(byteArrayOf(), 4)).apply {
            // Receivers must read the extras with these exact decoded keys; the offset travels as
            // an Int.
            putExtra(StringDecoder.decodeString(byteArrayOf(), 150), position)
            putExtra(StringDecoder.decodeString(byteArrayOf(), 247), positionOffset)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Null slots never match, because a null entry gives a null type and type is non-null. With
     * duplicate types the earliest entry wins.
     */
    fun findTabInList(tabs: List<TabRegistry.TabInfo?>, type: String): TabRegistry.TabInfo? {
        return tabs.firstOrNull { it?.type == type }
    }

    /**
     * Same log-then-local-broadcast pattern as sendPageSelected, with a different action and a
     * Boolean second extra.
     */
    fun sendTabChanged(context: Context, tabIndex: Int, isScrolling: Boolean) {
        val tag = StringDecoder.decodeString(byteArrayOf(), 4)
        val builder = StringBuilder()
        TextDecoder.appendPrefixedInt(byteArrayOf(), 95, builder, tabIndex)
        Logger2.logDebug(tag, builder.append(StringDecoder.decodeString(byteArrayOf(), 95)).append(isScrolling).toString())
        val intent = Intent(NativeStringDecoder.decodeString(byteArrayOf(), 196)).apply {
            putExtra(StringDecoder.decodeString(byteArrayOf(), 20), tabIndex)
            putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 49), isScrolling)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Does nothing when no tab has this type, or when the tab's custom view is not a
     * TabIndicatorView.
     */
    fun setTabBadge(tabLayout: TabLayout, tabs: List<FragmentTab>, tabType: Int, count: Int) {
        val tab = findTabView(tabLayout, tabs, tabType)
        if (tab == null) {
            Logger2.logDebug(StringDecoder.decodeString(byteArrayOf(), 20), NativeStringDecoder.decodeString(byteArrayOf(), 141) + tabType)
            return
        }
        (tab.customView as? TabIndicatorView)?.setBadge(count)
    }

    fun setTabActive(tabLayout: TabLayout, tabs: List<FragmentTab>, tabType: Int, isActive: Boolean) {
        val tab = findTabView(tabLayout, tabs, tabType)
        if (tab == null) {
            Logger2.logDebug(StringDecoder.decodeString(byteArrayOf(), 79), NativeStringDecoder.decodeString(byteArrayOf(), 5) + tabType)
            return
        }
        (tab.customView as? TabIndicatorView)?.setActive(isActive)
    }

    /**
     * Assumes tabs is in the same order as the TabLayout's tabs. For example, types [3, 7, 9] and
     * tabType 7 give index 1, so getTabAt(1) is used; if the two orders differ, the wrong tab is
     * returned.
     */
    fun findTabView(tabLayout: TabLayout, tabs: List<FragmentTab>, tabType: Int): TabLayout.Tab? {
        val index = indexOfType(tabs, tabType)
        if (index < 0) {
            Logger2.logDebug(StringDecoder.decodeString(byteArrayOf(), 74), StringDecoder.decodeString(byteArrayOf(), 250) + tabType)
            return null
        }
        // getTabAt returns null when the index is at or past the layout's tab count.
        return tabLayout.getTabAt(index)
    }

    /**
     * Always returns exactly four slots in a fixed order, any of which may be null. A missing
     * config or detail fills that slot with null rather than shrinking the list, so positions stay
     * stable.
     */
    fun getTabItems(): MutableList<TabRegistry.TabInfo?> {
        return mutableListOf<TabRegistry.TabInfo?>().apply {
            // The current config is read again for each slot, so a config swap during this call
            // can mix slots from two configs.
            add(ConfigStore.getCurrentConfig()?.getDetail()?.getTab1())
            add(ConfigStore.getCurrentConfig()?.getDetail()?.getTab2())
            add(ConfigStore.getCurrentConfig()?.getDetail()?.getTab3())
            add(ConfigStore.getCurrentConfig()?.getDetail()?.getTab4())
        }
    }

    private fun findTabByType(tabs: List<FragmentTab>, tabType: Int): FragmentTab? {
        return tabs.firstOrNull { it.type == tabType }
    }

    private fun indexOfType(tabs: List<FragmentTab>, type: Int): Int {
        return tabs.indexOfFirst { it.type == type }
    }

    /**
     * Fills fragments only for retained tabs that lack one. This may block the calling thread
     * while waiting on an observable.
     */
    fun preloadFragments(tabs: List<FragmentTab>) {
        Logger2.logDebug(StringDecoder.decodeString(byteArrayOf(), 61), NativeStringDecoder.decodeString(byteArrayOf(), 4))
        for (tab in tabs) {
            if (!tab.isRetained()) {
                Logger2.logDebug(StringDecoder.decodeString(byteArrayOf(), 53), NativeStringDecoder.decodeString(byteArrayOf(), 197) + tab.getTitle() + NativeStringDecoder.decodeString(byteArrayOf(), 11))
                continue
            }
            // Skipping tabs that already hold a fragment keeps repeated calls from replacing
            // existing instances.
            if (tab.getFragment() != null) continue
            // Falls back to the tab's observable, blocking until it emits a fragment
            val fragment = try {
                tab.createFragment() ?: tab.observeFragment()?.blockingFirst()
            } catch (er: Throwable) {
                er.printStackTrace()
                null
            }
            tab.setFragment(fragment)
        }
        Logger2.logDebug(StringDecoder.decodeString(byteArrayOf(), 144), NativeStringDecoder.decodeString(byteArrayOf(), 233))
    }

    /**
     * Keeps only retained tabs that hold a fragment, so run it after preloadFragments to include
     * the ones just created.
     */
    fun filterTabs(tabs: List<FragmentTab>): List<FragmentTab> {
        return tabs.filter { it.isRetained() && it.getFragment() != null }
    }
}
