package app.listener

import android.view.View
import com.drakeet.multitype.MultiTypeAdapter

/** Receives a click on a child view of a list item. */
fun interface OnItemChildClickListener {
    fun onItemChildClick(adapter: MultiTypeAdapter, view: View, position: Int)
}
