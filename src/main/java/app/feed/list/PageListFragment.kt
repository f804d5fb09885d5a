/*
 * Shows one content tab as a refreshable list. setupViews reads the tab from the arguments, takes
 * that tab's FeedViewModel through an activity-scoped PageViewModel, and starts a refresh.
 * loadData wires pull-to-refresh, load-more and retry to loadPage. bindData sends results to show
 * as a refresh and pageResults as an append, and show passes each page's rows through insertAds
 * before they reach the adapter.
 */
package app.feed.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.refresh.recycler.XMultiTypeAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.clean.util.function.StatusValue
import app.content.page.AdError2
import app.cpu.ads.Section
import app.fontscale.config.session.StringPair
import app.pagecache.viewmodel.PageViewModel
import app.pagecache.viewmodel.PageViewModelFactory
import app.ui.actions.AdProvider
import app.ui.binding.list.RefreshStatusBinding
import app.ui.binding3.BaseBindingFragment
import com.android.rich.mean.battery.R

/**
 * A content tab's list: the refreshable list page of ListFragment, its rows from the content
 * repository through the tab's [FeedViewModel] (kept by the tabs' [PageViewModel]), with ad rows.
 */
class PageListFragment : BaseBindingFragment<RefreshStatusBinding, AdError2>() {

    companion object {
        private const val ARG_CONTENT = "content"
        private const val ARG_TAB = "tab"

        /**
         * A null tab is stored as null, and setupViews then keeps the empty default pair.
         */
        fun newInstance(content: String, tab: StringPair?): PageListFragment = PageListFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_CONTENT, content)
                putParcelable(ARG_TAB, tab)
            }
        }
    }

    private var content = ""
    private var tab = StringPair("", "")
    private lateinit var feed: FeedViewModel

    /**
     * Built on first use, which needs the activity, the view lifecycle and content. setupViews
     * sets content before assigning the adapter, so ad observation gets this tab's content.
     */
    private val adapter by lazy {
        XMultiTypeAdapter().apply {
            AdProvider.setupAdapter(requireActivity(), this)
            AdProvider.observeAds(requireActivity(), viewLifecycleOwner, this, content)
        }
    }

    override fun getLayoutId(): Int = R.layout.gyb

    override fun createViewModel(): AdError2 = ViewModelProvider(this)[AdError2::class.java]

    override fun setupViews() {
        content = arguments?.getString(ARG_CONTENT, "") ?: ""
        tab = arguments?.getParcelable(ARG_TAB) ?: tab
        // The PageViewModel comes from the activity's provider, not this fragment's, so it
        // outlives this fragment's view.
        feed = ViewModelProvider(requireActivity(), PageViewModelFactory())[PageViewModel::class.java].getOrCreateHolder(tab)
        binding.titleView.text = tab.first
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.isRefreshing = true
        feed.loadPage(content, true, tab)
    }

    override fun loadData() {
        binding.headerBinding.retryView.visibility = View.GONE
        // Pull-to-refresh starts over at page 1; load-more asks for the next page.
        binding.refreshLayout.setOnRefreshListener { feed.loadPage(content, true, tab) }
        binding.refreshLayout.setOnLoadListener { feed.loadPage(content, false, tab) }
        binding.headerBinding.retryView.setOnClickListener {
            binding.headerBinding.retryView.visibility = View.GONE
            feed.loadPage(content, true, tab)
        }
    }

    override fun bindData() {
        feed.results.observe(viewLifecycleOwner) { show(it, true) }
        feed.pageResults.observe(viewLifecycleOwner) { show(it, false) }
    }

    private fun show(result: StatusValue<Section>, refresh: Boolean) {
        binding.refreshLayout.isRefreshing = false
        val items = result.payload?.items
        if (items.isNullOrEmpty()) {
            // The retry view shows only when nothing is listed yet. An empty further page leaves
            // the current rows as they are.
            if (adapter.realList.isEmpty()) binding.headerBinding.retryView.visibility = View.VISIBLE
            return
        }
        // refresh resets the ad spacing in insertAds, so the first ad of a new list uses the
        // first-load gap.
        val rows = feed.insertAds(requireContext(), refresh, items)
        if (refresh) adapter.setList(rows) else adapter.addList(rows)
    }
}
