/*
 * Routes a tap on a battery list item to the fragment's shared view model, which first opens the
 * item and then toggles it.
 */
package app.battery.ui.detail

import android.view.View
import app.battery.model.BatteryItem
import app.ui.base.BaseRecyclerAdapter
import com.drakeet.multitype.MultiTypeAdapter

class ItemClickHandler(
    private val fragment: ItemListFragment,
    private val multiAdapter: MultiTypeAdapter
) : BaseRecyclerAdapter.OnItemClickListener<BatteryItem> {
    override fun onItemClick(view: View, position: Int, item: BatteryItem) {
        fragment.viewModelOf().openItem(fragment.requireContext(), item)
        // Runs after openItem for the same item, passing the adapter and the tapped position.
        fragment.viewModelOf().toggleItem(multiAdapter, position,item)
    }
}
