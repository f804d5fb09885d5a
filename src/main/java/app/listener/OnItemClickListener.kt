package app.listener

import android.view.View
import com.drakeet.multitype.MultiTypeAdapter

/** Receives a click on a list item. */
fun interface OnItemClickListener {
    fun onItemClick(adapter: MultiTypeAdapter, view: View, position: Int)
}
