/*
 * Hosts a tab bar over a ViewPager2 and serves as the TabHost that TabMediator draws its pager,
 * tab layout, fragment manager, lifecycle and tab list from. onCreate styles the window, inflates
 * the bound layout and builds the tabs. The first build fills TabRegistry from the bound
 * ITabElement services and drops hidden types; later builds reuse the registry's saved list.
 * TabManager's config is then set before the mediator's adapter and TabLayoutMediator are wired
 * up. onResume forwards a cached integer state to a PrivacyObserver loaded through ServiceRouter.
 */
package com.x.tabs

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import app.cache.queue.ExpiringCache
import app.base.common.core.model.BatteryViewModel
import app.core.router.service.ServiceRouter
import app.common.text.codec.strings.StringDecoder
import app.router.privacy.observer.PrivacyObserver
import app.router.privacy.registry.ServiceRegistry
import app.model.NamedItem as ITabElement
import app.tab.view.TabHost
import app.tab.view.TabView
import app.tab.mediator.TabBinderCallback
import app.tab.mediator.TabManager
import app.tab.mediator.TabMediator
import app.tab.mediator.TabRegistry
import app.tab.model.TabConfig
import app.tab.model.TabElementWrap
import app.tab.model.TabParam
import app.tab.model.TabItem
import app.module.tabs.settings.TabSettings
import app.tab.util.TabLog
import app.main.tab.tabview.TabView as StreamConfigTabView
import app.service.loader.core.Services.build
import app.ui.binding.tab.TabBinding
import app.crash.WindowStyler
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.GsonBuilder
import com.qq.e.base.IBase
import com.y.nativecodec.NativeStringDecoder

class PermissionActivity : AppCompatActivity(), TabHost,IBase,BatteryViewModel {

    /**
     * Assigned in onCreate, and the viewPager and tabLayout getters read it, so neither may be
     * used before setContentView runs.
     */
    private lateinit var binding: TabBinding

    /**
     * Created on first access, which happens inside initTabs, after binding is already set.
     */
    private val mediator: TabMediator by lazy {
        TabMediator(this)
    }

    companion object {
        @JvmField
        val TAG:String = StringDecoder.decode(byteArrayOf(), 206)
    }

    private fun initTabs() {
        val tabRegistry = TabRegistry
        // Services are scanned only while tabsById is empty; once it holds entries, the earlier
        // tabList is reused unchanged.
        val tabs =  if (tabRegistry.tabsById.isEmpty()) {
            val boundSettingItems  = build(ITabElement::class.java).getAllService()
            // Tab types listed under this key are not shown.
            val hiddenTypes = ServiceRegistry.get<List<Int>>("limitTabShow")?: listOf<Int>()
            // The cast lets iterator.remove drop hidden entries from the same list that becomes
            // tabList; a List that is not an ArrayList throws ClassCastException here.
            val iterator = (boundSettingItems as ArrayList<ITabElement>).iterator()
            while (iterator.hasNext()){
                val title = iterator.next()
                val id: Int = title.getType()
                val pageIndex: Int = title.getPriority()
                val pageTitle: String = title.getName() ?: ""
                val iconId: Int = title.getStatus()
                val it = title
                TabLog.logDebug(tabRegistry,""+ id +"  name:"+pageTitle+""+TabLog.getResourceName(pageIndex) +""+TabLog.getResourceName(iconId))
                if (hiddenTypes.contains(id)){
                    iterator.remove()
                    TabLog.logDebug(tabRegistry,""+ id +"  name:" +pageTitle+""+ TabLog.getResourceName(pageIndex) +""+TabLog.getResourceName(iconId))
                }else{
                    // Keyed by type, so a repeated type overwrites the earlier wrap while the list
                    // keeps both; a null tag or description becomes "". Example: types [1,2,3]
                    // with hidden [2] leave list [1,3] and keys 1 and 3.
                    tabRegistry.tabsById[title.getType()] = TabElementWrap(id,pageIndex,iconId,pageTitle,it.getTag() ?: "",it.describe() ?: "")
                }
            }
            boundSettingItems
        }else{
            tabRegistry.tabList
        }
        tabRegistry.tabList=tabs
        val tabManager= TabManager.instance
        val json2 = NativeStringDecoder.decode(byteArrayOf(), 235)
        // Any parse failure is caught and printed, leaving config null so the fallback below
        // applies.
        val config =try {
            GsonBuilder().create().fromJson(json2, TabParam::class.java)
        }catch (e: Exception){
            e.printStackTrace()
            null
        }
        // The tab list is a hidden string here (a token, no JSON), so it parses to nothing: then
        // every registered tab is listed, in service order, with no audit flag.
        TabManager.config=  config ?: TabParam(data = tabs.map { TabItem(type = it.getType()) })
        mediator.run {
            // The adapter must be set before attach, because TabLayoutMediator.attach throws when
            // the ViewPager2 has no adapter.
            this.viewPager.adapter =mediator.pageAdapter
            // Uses the owner's tabs, falling back to TabManager.loadTabs only when that list is
            // empty.
            val pageList= this.tabOwner.tabs.ifEmpty { tabManager.loadTabs() }
            this.pageAdapter.arguments=this.tabOwner.getArguments()
            this.pageAdapter.submitList(pageList)
            // Detaching a previous mediator keeps repeated calls from leaving two mediators
            // syncing the same tab layout and pager.
            this.tabLayoutMediator?.detach()
            val newMediator = TabLayoutMediator(this.tabLayout, this.viewPager, true, true, TabBinderCallback(this))
            this.tabLayoutMediator = newMediator
            newMediator.attach()
            tabLayout.addOnTabSelectedListener(this.tabListener)
            this.tabOwner.refreshTabs()
            // With zero or one page the tab bar is hidden and swiping is off; with two or more,
            // swiping follows isSlidePage, which is true when unset.
            val isOver = this.pageAdapter.items.size>1
            this.tabLayout.visibility = if (isOver) View.VISIBLE else View.GONE
            if (!isOver){
                this.viewPager.isUserInputEnabled = false
            }else{
                val isCanSlidePage = ServiceRegistry.get<Boolean>("isSlidePage")?:true
                TabLog.logDebug(TabSettings,"isCanSlidePage  "+isCanSlidePage)
                this.viewPager.isUserInputEnabled = isCanSlidePage
            }
            TabLog.logDebug(this, "isUserInputEnabled  isOver:${isOver}  isUserInputEnabled:${this.viewPager.isUserInputEnabled}")
        }
    }

    private fun initUi() {
        initTabs()
    }

    /**
     * Every read reapplies offscreenPageLimit, keeping up to five pages on each side of the
     * current one alive.
     */
    override val viewPager: ViewPager2
        get() = binding.viewPager.apply { offscreenPageLimit=5 }

    override val childFragmentManager: FragmentManager
        get() = supportFragmentManager

    override val lifecycle2: Lifecycle
        get() = lifecycle

    override fun createTabView(
        context: Context,
        tab: TabElementWrap,
        index: Int
    ): TabView {
       // The tab and index do not change the result: each call builds a fresh view with the same
       // text size and color config.
       return  StreamConfigTabView(this, null).apply {
           val httpTab = TabConfig(12f,0 ,com.android.rich.mean.battery.R.color.i4w)
           this.tabConfig=httpTab
       }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the window is styled before any content is attached.
        WindowStyler.instance.makeFullscreen(window)
        super.onCreate(savedInstanceState)
        binding  =  DataBindingUtil.setContentView(this, com.android.rich.mean.battery.R.layout.d6v)
        initUi()
    }


    override fun onResume() {
        super.onResume()
            // The cached entry counts only if its string form parses as an Int; a missing key or a
            // non-numeric value skips the whole block.
            val y =ExpiringCache.cache()[StringDecoder.decode(byteArrayOf(), 23)]?.toString()?.toIntOrNull()
                y?.let {state->
                    // Pass the cached privacy state on to the privacy service.
                    val name = ""
                    val request = ServiceRouter.request(PrivacyObserver::class.java, "", name, "alias", PrivacyObserver::class.java)
                    if (name.isNotEmpty()) {
                        request.info.name = name
                    }
                    (request.load() as PrivacyObserver?)?.setState(state)
                }
    }

    /**
     * Read straight from TabManager.loadTabs on each access, so no copy of the list is held here.
     */
    override val tabs: List<TabElementWrap>
        get() = TabManager.instance.loadTabs()

    override val tabLayout: TabLayout
        get() = binding.tabLayout

    /**
     * Called by initTabs after the mediator is attached; the body is empty.
     */
    override fun refreshTabs() {

    }

    /**
     * This null is what initTabs hands to the page adapter as its arguments.
     */
    override fun getArguments(): Bundle? {
        return null
    }


}
