/*
 * Base type for one cached page: each subclass supplies its MenuEntry through createPage, and
 * getPage builds it on first use and reuses it afterwards. Subclasses may also override priority,
 * icons, loader, validity and expiry checks, and the three factories that hand a configurator to a
 * fixed fragment type.
 */
package app.cache.pages

import androidx.fragment.app.Fragment
import app.battery.ui.fragment.info.detail.screen.card.BatteryFragment as BatteryInfoFragment
import app.clean.util.function.PairConsumer
import app.clean.util.function.TripleConsumer
import app.data.battery.AdError2
import app.data.battery.MenuEntry
import app.feed.ui.list.ItemListFragment
import app.ui.detail.fragment.ItemDetailFragment
import com.android.rich.mean.battery.R

abstract class CacheItem {

    /**
     * Stays null until the first getPage call; from then on it holds the result of createPage.
     */
    private var page: MenuEntry? = null

    fun getPage(): MenuEntry {
        if (page == null) {
            page = createPage()
        }
        return page!!
    }

    abstract fun createPage(): MenuEntry

    /**
     * Higher values come first in PageCacheManager.sortedPages and pickRandomPageId.
     */
    open fun getPriority(): Int = 0

    open fun getIconRes(): Int = R.drawable.jsj

    open fun getPlaceholderRes(): Int = R.drawable.cmn

    open fun getPageLoader(): AdError2? = null

    open fun createFragment(configurator: TripleConsumer<Fragment, Boolean, Boolean>): Fragment =
        BatteryInfoFragment.newInstance(configurator)

    open fun createFragmentWhere(configurator: PairConsumer<Fragment, Boolean>): Fragment =
        ItemDetailFragment.newInstance(configurator)

    open fun createFragmentBy(configurator: PairConsumer<Fragment, Boolean>): Fragment =
        ItemListFragment.newInstance(configurator)

    /**
     * sortedPages calls this with no argument, so overrides receive null there.
     */
    open fun isValid(data: Any? = null): Boolean = true

    /**
     * PageCacheManager's background sweep calls this with no argument and ignores the result.
     */
    open suspend fun checkExpired(data: Any? = null): Boolean = false
}
