package app.battery.binding.mine

import android.view.View
import app.tab.entity.MineEntity
import o0OoO0oo.oOO0OO0o.binding.ui.widget.adapter.o0OoOo0o_2
import o0OoO0oo.oOO0OO0o.oo0OO000.o00o0O0.oo0OO000.oo0OO000

/**
 * Click dispatcher for mine items
 */
object ItemClickDispatcher : o0OoOo0o_2 {
    override fun oo0OO000(adapter: oo0OO000, view: View, position: Int) {
        // The cast assumes every item in this adapter is a MineEntity; any other type throws
        // ClassCastException.
        val item = adapter.oOooO000()[position] as MineEntity
        // Call the actual click handler
        item.action.invoke()
    }
}
