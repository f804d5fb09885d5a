package app.listener

import android.view.View
import com.drakeet.multitype.MultiTypeAdapter

/** Receives a long click on a list item; true when handled. */
fun interface OnItemLongClickListener {
    fun onItemLongClick(adapter: MultiTypeAdapter, view: View, position: Int): Boolean
}
