package app.battery.binding.mine

import android.view.View
import app.tab.entity.MineEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Click dispatcher for mine items
 */
object ItemClickDispatcher : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every item in this adapter is a MineEntity; any other type throws
        // ClassCastException.
        val item = adapter.data[position] as MineEntity
        // Call the actual click handler
        item.action.invoke()
    }
}
