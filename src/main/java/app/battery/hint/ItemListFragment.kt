/*
 * Shows the items of the shared controller's current state as a list with levels. initData copies
 * the items only when that state is a PromoBannerCard, and initViews then binds them, sorted, to a
 * MultiTypeAdapter whose only binder is StatusAdapter2.
 */
package app.battery.hint

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import app.animation.controller.AnimationController
import app.animation.controller.DetailViewModelFactory
import app.battery.list.adapter.StatusAdapter2
import app.cache.clean2.PromoBannerCard
import app.detail.nav.Release
import app.ui.base.viewmodel.BaseBindingFragment
import app.ui.binding4.ItemListBinding

/**
 * Status-based list with level information
 */
class ItemListFragment : BaseBindingFragment<ItemListBinding, AnimationController>() {

    /**
     * Built once on first use; each Release row renders through StatusAdapter2 with its level
     * shown.
     */
    private val adapter by lazy {
        MultiTypeAdapter().apply {
            register(
                Release::class,
                StatusAdapter2().apply {
                    showLevel = true
                }
            )
        }
    }
    private var items: List<Release>? = null

    override val layoutId2: Int = com.android.rich.mean.battery.R.layout.rpr
    override fun createViewModel(): AnimationController {
        return ViewModelProvider(requireActivity(), DetailViewModelFactory()).get(AnimationController::class.java)
    }

    override fun initData() {
        // Any other state leaves items null, so the list stays empty.
        val state = viewModel.requireCurrentState()
        if (state !is PromoBannerCard) {
            return
        }
        items = state.items
    }

    override fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // 有数据才更新
        if (!items.isNullOrEmpty()) {
            // Sorting a copy keeps the state's own list in its original order; Release must be
            // Comparable for sort() to compile.
            adapter.items = items!!.toMutableList().apply { sort() }
        }
        adapter.notifyDataSetChanged()
    }

    override fun release() {
    }
}
