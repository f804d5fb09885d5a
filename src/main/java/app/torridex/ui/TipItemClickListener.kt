/*
 * Flips a tip between preview and full text when its c64 child view is tapped. It changes the
 * entity in place and redraws only that row.
 */
package app.torridex.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.data.model2.TipEntity
import com.android.rich.mean.battery.R

class TipItemClickListener(fragment: TipHomeFragment) : OnItemChildClickListener {

    private val fragment: TipHomeFragment

    init {
        this.fragment = fragment
    }

    override fun onItemChildClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Repeats the id registered in TipHomeFragment; clicks on any other child id are ignored.
        if (view.id == R.id.c64) {
            val entity = fragment.adapter.getItem(position) as TipEntity
            // expanded is @Ignore, so it lives only in memory and is back to false on entities
            // from a fresh query.
            entity.expanded = !entity.expanded
            fragment.adapter.notifyItemChanged(position)
        }
    }
}
