/*
 * Shows a row of tabs over a pager of list pages, filled from a page list that an activity-scoped
 * view model loads for the section number passed in the arguments. setupViews reads the section
 * and key, attaches the ad launcher and starts a load. bindData routes each state from the view
 * model to applyResult, which either fills the adapter and tabs or shows the error view, and that
 * view retries the load when clicked. The adapter and the pages it creates both read the
 * fragment's pageKey, and the launcher is attached, resumed and detached under that same key.
 */
package app.pagecache.viewmodel

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.android.rich.mean.battery.R
import com.google.android.material.tabs.TabLayout
import com.y.nativecodec.NativeStringDecoder
import app.ui.binding3.BaseBindingFragment
import app.feed.list.PageListFragment
import app.ui.binding.list.FragmentBinding
import app.clean.util.function.StatusValue
import app.fontscale.config.session.StringPair
import app.ui.actions.AdActionLauncher
import app.ui.actions.AdProvider
import app.auth.session.SessionManager
import app.feed.remote.FontScaleConfig as AdError2
import app.log.TaggedLogger
import app.fontscale.config.store.DefaultStringStore
import app.common.text.codec.strings.StringDecoder

internal class TabbedPagesFragment : BaseBindingFragment<FragmentBinding, PageViewModel>() {

    /**
     * Stays -1 only until setupViews replaces it with the section from the arguments, or 0 when
     * there are no arguments.
     */
    private var selectedIndex = -1

    private var pageKey = ""

    private val adapter by lazy {
        PagesAdapter(childFragmentManager)
    }

    companion object {

        private val argSectionKey = StringDecoder.decode(byteArrayOf(), 126)

        @JvmField
        val argNameKey = NativeStringDecoder.decode(byteArrayOf(), 164)

        private val argItemKey = StringDecoder.decode(byteArrayOf(), 43)

        fun newInstance(section: Int, key: String): TabbedPagesFragment {
            val bundle = Bundle().apply {
                // The key is built by the same decode call that setupViews uses to read the
                // section back, so writing and reading stay matched.
                putInt(NativeStringDecoder.decode(byteArrayOf(), 12), section)
                putString(argNameKey, key)
            }
            return TabbedPagesFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * The content view is hidden on every state. An error shows only while the adapter holds no
     * items, so pages already on screen stay visible when a reload fails or returns an empty list.
     */
    private fun applyResult(state: StatusValue<List<StringPair>>) {
        binding.content.isVisible = false
        if (state.isIdle) {
            val payload = state.payload
            if (!payload.isNullOrEmpty()) {
                showPages(payload)
            } else if (adapter.getItems().isNullOrEmpty()) {
                binding.adInfo.adError.isVisible = true
            }
        } else if (adapter.getItems().isNullOrEmpty()) {
            binding.adInfo.adError.isVisible = true
        }
    }

    /**
     * Runs after setItems, when the tabs have been rebuilt from the pager's new count. Each tab is
     * then given the text and custom view for the item at the same position.
     */
    private fun setupTabs() {
        val count = binding.tabLayout.tabCount
        if (count > 0) {
            for (index in 0 until count) {
                binding.tabLayout.getTabAt(index)?.let { tab ->
                    adapter.getItems()?.get(index)?.let { pair ->
                        tab.text = pair.first
                        val tabView = AdProvider.createTabView(requireContext(), pair)
                        tab.customView = tabView
                    }
                }
            }
        }
    }

    override fun bindData() {
        viewModel.pageState.observe(viewLifecycleOwner) { state ->
            applyResult(state)
        }
    }

    override fun loadData() {
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(binding.viewPager))
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.adInfo.adError.setOnClickListener {
            loadData2()
        }
    }

    /**
     * Acts as the loading step: it shows the content view, hides the error and asks the view model
     * for the current section. The first load comes from setupViews and later loads come from
     * clicks on the error view.
     */
    private fun loadData2() {
        TaggedLogger.log(
            DefaultStringStore,
            NativeStringDecoder.decode(byteArrayOf(), 18),
            NativeStringDecoder.decode(byteArrayOf(), 121) + this
        )
        binding.content.isVisible = true
        binding.adInfo.adError.isVisible = false
        viewModel.loadPage(selectedIndex)
    }

    override fun setupViews() {
        selectedIndex = arguments?.getInt(NativeStringDecoder.decode(byteArrayOf(), 12)) ?: 0
        pageKey = arguments?.getString(argNameKey, "") ?: ""
        AdActionLauncher.attach(pageKey)
        loadData2()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AdActionLauncher.detach(pageKey)
        // The session is refreshed only when this fragment's section matches the mode from the
        // config instance.
        if (selectedIndex == AdError2.getInstance().mode()) {
            SessionManager.getInstance().refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        AdActionLauncher.resume(pageKey)
    }

    override fun createViewModel(): PageViewModel {
        // Scoped to the activity, so every fragment that gets this view model from the same
        // activity shares one instance and one pageState.
        return ViewModelProvider(requireActivity(), PageViewModelFactory()).get(PageViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.ni0
    }

    /**
     * Only the visible page is resumed. Each position gets a new list fragment built from pageKey
     * and the item at that position.
     */
    inner class PagesAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private var items: List<StringPair>? = null

        override fun getCount(): Int {
            return items?.size ?: 0
        }

        override fun getItem(pos: Int): Fragment {
            return PageListFragment.newInstance(pageKey, items?.get(pos))
        }

        /**
         * notifyDataSetChanged makes the pager, and the TabLayout linked to it, rebuild for the
         * new list. A null list gives zero pages.
         */
        fun setItems(items: List<StringPair>?) {
            this.items = items
            this.notifyDataSetChanged()
        }

        fun getItems(): List<StringPair>? {
            return items
        }
    }

    class TabSelectionListener(private val viewPager: ViewPager) : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        /**
         * Moves the pager to the chosen tab. A null tab is ignored.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab == null) {
                return
            }
            viewPager.currentItem = tab.position
        }
    }

    /**
     * The adapter is attached on the first successful result only, and later results just replace
     * its items.
     */
    private fun showPages(pages: List<StringPair>) {
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter = adapter
        }
        adapter.setItems(pages)
        setupTabs()
    }
}
