package app.listener

import android.view.View
import com.drakeet.multitype.MultiTypeAdapter

/** Receives a long click on a child view of a list item; true when handled. */
fun interface OnItemChildLongClickListener {
    fun onItemChildLongClick(adapter: MultiTypeAdapter, view: View, position: Int): Boolean
}
