package app.battery.ui.detail

import android.view.View
import app.battery.model.BatteryItem
import app.ui.base.BaseRecyclerAdapter
import app.adapter.registry.ooO0Oo_2

class ItemClickHandler(
    private val fragment: ItemListFragment,
    private val multiAdapter: ooO0Oo_2
) : BaseRecyclerAdapter.OnItemClickListener<BatteryItem> {
    override fun onItemClick(view: View, position: Int, item: BatteryItem) {
        fragment.viewModelOf().selectItem(fragment.requireContext(), item)
        fragment.viewModelOf().updateSelection(multiAdapter, position,item)
    }
}
