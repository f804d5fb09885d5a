package app.asset.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import app.base.ui.BaseBindingFragment
import app.binding.generated.feed.FeedListBinding
import app.work.db.WorkRecord
import app.work.db.BatteryFragment as WorkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows WorkRecord rows in a vertical list, loading 20 per page and requesting the next page as
 * the user scrolls down.
 */
class PageListFragment : BaseBindingFragment() {

    companion  object {
        @JvmStatic
        fun newInstance(): PageListFragment {
            val args = Bundle()
            val fragment = PageListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var binding: FeedListBinding


    private val items = mutableListOf<WorkRecord>()
    /**
     * One-based page index, reset to 1 for a fresh load and incremented before each load-more
     * request.
     */
    private var page = 1
    /**
     * Set while a request is in flight so that repeated scroll events don't start overlapping
     * loads, and cleared on the main thread once the result arrives.
     */
    private var loading = false

    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(WorkRecord::class, BatteryInfoAdapter())

        }
    }
    private fun loadInitialPage() {
        loadPage(false)
    }

    /**
     * With loadMore false the items are replaced by page 1; with true the next page is appended. A
     * null result leaves the shown items unchanged but still clears the loading flag.
     */
    private fun loadPage(loadMore: Boolean) {
        if (loading) return
        loading = true
        fragmentScope().launch {
            if (loadMore)  page++ else page = 1
            val list = WorkRepository.loadPage(page, 20)
            // The item list and the adapter are only touched on the main thread.
            withContext(Dispatchers.Main) {
                if (list != null) {
                    if (!loadMore) items.clear()
                    items.addAll(list)
                    adapter.items = items
                    adapter.notifyDataSetChanged()
                }
                loading = false
            }
        }
    }


    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = FeedListBinding.inflate(inflater, container, false)
        // Runs after binding is assigned because setupRecyclerView reads binding.recyclerView.
        setupRecyclerView()

        return binding
    }

    fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // 设置滚动监听器来检测何时到达列表底部
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 判断是向下滑动还是向上滑动（dy > 0 表示向下滑动）
                if (dy < 0) {

                    // 如果是向上滑动，直接返回，不执行后续逻辑
                    return
                }
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val itemCount = linearLayoutManager.itemCount
                val lastVisibleTtem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                // Fires only when the last fully visible position equals exactly itemCount - 4.
                // For example, with 20 items it fires when position 16 becomes fully visible.
                if(lastVisibleTtem == itemCount -4) {
                      loadPage(true)
                }

            }
        })
        // The first page is requested once the adapter and the scroll listener are in place.
        loadInitialPage()
    }



    override fun onDestroyView() {
        super.onDestroyView()

    }
}
