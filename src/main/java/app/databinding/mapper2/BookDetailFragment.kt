/*
 * Shows one category of recycled items in a three-column grid, where the user can select single
 * items or all of them and open a pager screen by clicking an item. newInstance puts the category
 * in the arguments, and initViews reads it back before observeData subscribes to the view model's
 * list for that category. Two observers share the items list: the list observer replaces it and
 * switches the empty view, while the SelectionManager observer counts selected entries in it and
 * updates the count text and the select-all background. The allSelected flag keeps that background
 * in step between those observers and toggleSelectAll.
 */
package app.databinding.mapper2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import app.common.text.codec.strings.StringDecoder
import feature.list.adapter.RecordAdapter
import app.databinding.mapper2.binding.BookDetailBinding
import app.cache.items.ItemViewModel
import app.recycle.model.RecycledItem
import app.selection.command.SelectionManager
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.viewmodel.BaseBindingFragment
import app.storage.util.DensityUtils as DimensionHelper
import app.net.status.ResourceHelper
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.view.drawable.SolidDrawable
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

class BookDetailFragment : BaseBindingFragment<BookDetailBinding, ItemViewModel>() {

    /**
     * A single adapter with RecycledItem bound in initData; the list observer assigns it a fresh
     * items list on every emission.
     */
    private val adapter = MultiTypeAdapter()
    private val items = mutableListOf<RecycledItem>()
    /**
     * Set in initViews from the arguments, so the fragment must be created through newInstance
     * before observeData and the click handler read it.
     */
    private lateinit var category: String
    /**
     * Mirrors which select-all drawable is showing; toggleSelectAll flips it and the selection
     * observer corrects it when the count reaches or leaves the full list size.
     */
    private var allSelected = false
    private val selectedItems = arrayListOf<RecycledItem>()

    companion object {
        private val stringKey = StringDecoder.decode(byteArrayOf(), 55)

        // Stores the category under the same key that initViews reads back.
        fun newInstance(category: String): BookDetailFragment {
            val args = Bundle().apply {
                putString(NativeStringDecoder.decodeString(byteArrayOf(), 244), category)
            }
            return BookDetailFragment().apply { arguments = args }
        }
    }

    /**
     * Uses the activity's store and factory, so this fragment gets the same ItemViewModel instance
     * as its host activity.
     */
    override fun createViewModel(): ItemViewModel {
        // Shared with the hosting activity
        val viewModel: ItemViewModel by createViewModelLazy(
            ItemViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelProviderFactory }
        )
        return viewModel
    }

    override fun initViews() {
        arguments?.let { args ->
            val category = args.getString(NativeStringDecoder.decodeString(byteArrayOf(), 244), "")
            this@BookDetailFragment.category = category
            // Categories starting with RecycledItem.KIND_IMAGE get one title string, and every
            // other category gets the other.
            val categoryName = if (category.startsWith(RecycledItem.KIND_IMAGE)) {
                getString(R.string.qgz)
            } else {
                getString(R.string.uzb)
            }
            binding.titleView.text = categoryName
            binding.subtitleView.text = categoryName
        }
        // Called only after category is assigned, because the query filters by it.
        observeData()
    }

    private fun observeData() {
        viewModel.getItemsByFilter(category).observe(requireActivity()) { newItems ->
            items.clear()
            items.addAll(newItems)
            // An empty result shows only emptyView, and a non-empty one shows title, footer and
            // grid instead.
            if (items.isEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
                binding.titleView.visibility = View.GONE
                binding.footerView.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.emptyView.visibility = View.GONE
                binding.titleView.visibility = View.VISIBLE
                binding.footerView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.VISIBLE
            }
            adapter.items = items
            adapter.notifyDataSetChanged()
        }

        SelectionManager.getInstance().selected.observe(this) { newItems ->
            selectedItems.clear()
            selectedItems.addAll(newItems)

            // Counts only items in the current list whose mimeType equals category, so selections
            // from other categories are ignored; for example, 5 items with 3 of them selected
            // gives 3.
            var count = 0
            for (item in items) {
                if (selectedItems.contains(item) && item.mimeType == category && item.mimeType == category) {
                    count++
                }
            }
            val countText = getString(R.string.zy1)
            binding.countText.setText(String.format(countText, count))
            // With 4 items all selected while the flag is false, the tj background is set and the
            // flag raised; deselecting one (3 != 4) switches back to rw3. The isNotEmpty check
            // keeps an empty list (0 == 0) from counting as all selected.
            if (count == items.size && !allSelected && items.isNotEmpty()) {
                binding.selectAllView.background = ResourceHelper.getDrawable(R.drawable.tj)
                allSelected = true
            } else if (count != items.size && allSelected) {
                binding.selectAllView.background = ResourceHelper.getDrawable(R.drawable.rw3)
                allSelected = false
            }
            // Redraws the cells so each one reflects the new selection.
            adapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        val adapter2 = RecordAdapter()
        // A click bundles the item and the category and routes to MediaRoutes.PAGER.
        adapter2.onItemClickListener = (object : BaseRecyclerAdapter.OnItemClickListener<RecycledItem> {
                override fun onItemClick(view: View, position: Int, item: RecycledItem) {
                    val args = Bundle()
                    args.putParcelable(StringDecoder.decode(byteArrayOf(), 12), item)
                    args.putString(NativeStringDecoder.decodeString(byteArrayOf(), 43), category)
                    ARouter.getInstance()
                            .build(com.torrarex.MediaRoutes.PAGER)
                            .withBundle(StringDecoder.decode(byteArrayOf(), 109), args)
                            .navigation()
                }
            })
        // This second listener toggles the item in SelectionManager, and the selection observer
        // then recounts.
        adapter2.listener = ItemClickListener()
        adapter.register(RecycledItem::class, adapter2)
        val gridLayoutManager = GridLayoutManager(requireActivity(), 3)
        binding.recyclerView.setLayoutManager(gridLayoutManager)
        addDividers()
        binding.recyclerView.setAdapter(adapter)
        binding.selectAllView.setOnClickListener(View.OnClickListener { view ->
            toggleSelectAll(view)
        })
    }

    private fun addDividers() {
        val d = DividerItemDecoration(requireActivity(), DividerItemDecoration.HORIZONTAL)
        // The divider thickness is 8 dp converted to pixels.
        d.setDrawable(SolidDrawable(DimensionHelper.dpToPx(8f)))
        binding.recyclerView.addItemDecoration(d)
    }

    private fun toggleSelectAll(view: View?) {
        // The background changes here at once; the update then goes to SelectionManager for every
        // item in the list.
        allSelected = !allSelected
        if (allSelected) {
            binding.selectAllView.background = ResourceHelper.getDrawable(R.drawable.tj)
        } else {
            binding.selectAllView.background = ResourceHelper.getDrawable(R.drawable.rw3)
        }
        SelectionManager.getInstance().updateSelection(items, !allSelected)
    }

    /**
     * This fragment keeps no view cache to clear.
     */
    override fun clearViewCache() {}

    override fun getLayoutId2(): Int {
        return R.layout.m2j
    }

    /**
     * A nested class holds no fragment reference and only forwards the clicked item to
     * SelectionManager.toggle.
     */
    class ItemClickListener : RecordAdapter.OnItemClickListener<RecycledItem> {

        override fun onItemClick(view: View, i: Int, t: RecycledItem) {
            SelectionManager.getInstance().toggle(t)
        }
    }
}
