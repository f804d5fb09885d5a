package androidx.appcompat.widget.refresh.recycler

import com.drakeet.multitype.MultiTypeAdapter

/** The MultiType adapter of the app's refreshable lists. */
open class XMultiTypeAdapter : MultiTypeAdapter() {
    /** The rows shown now. */
    val realList: List<Any>
        get() = items

    /** Shows [list] in place of the rows. */
    fun setList(list: List<Any>) {
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    /** Adds [list] after the rows. */
    fun addList(list: List<Any>) {
        val start = items.size
        items = items + list
        notifyItemRangeInserted(start, list.size)
    }
}
