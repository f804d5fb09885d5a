/*
 * Base MultiType item binder that holds optional item-click, item-long-click and plain click
 * listeners for subclasses to invoke, and inflates item views using the view type as the layout
 * id.
 */
package app.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

abstract class BaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>() {
    /**
     * JvmName renames the property setter so it does not clash on the JVM with
     * setOnItemClickListener below, which has the same signature.
     */
    @set:JvmName("assignOnItemClickListener")
    var onItemClickListener: OnItemClickListener<T>? = null

    fun setOnItemClickListener(listener: OnItemClickListener<T>?) {
        onItemClickListener = listener
    }
    var onItemLongClickListener: OnItemLongClickListener<T>? = null
    var onClickListener: View.OnClickListener? = null

    fun interface OnItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }

    interface OnItemLongClickListener<T> {
        fun onItemLongClick(view: View, position: Int, item: T): Boolean
    }

    /**
     * viewType is used as a layout resource id; attachToRoot false leaves adding the view to the
     * RecyclerView.
     */
    fun inflateItemView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): View = inflater.inflate(viewType, parent, false)
}
