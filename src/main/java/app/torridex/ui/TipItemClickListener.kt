package app.torridex.ui

import android.view.View
import app.lib.binding.ui.widget.BaseBindingAdapter
import o0OoO0oo.oOO0OO0o.binding.ui.widget.adapter.OnItemClickListener
import app.data.model2.TipEntity
import com.android.rich.mean.battery.R

class TipItemClickListener(fragment: TipHomeFragment) : OnItemClickListener {

    private val fragment: TipHomeFragment

    init {
        this.fragment = fragment
    }

    override fun onItemChildClick(baseAdapter: BaseBindingAdapter, view: View, position: Int) {
        if (view.id == R.id.c64) {
            val entity = fragment.adapter.getItem(position) as TipEntity
            // Flips the flag on the stored entity, then redraws only this row. convert() reads the
            // flag to choose the line limit and label.
            entity.expanded = !entity.expanded
            fragment.adapter.notifyItemChanged(position)
        }
    }
}
