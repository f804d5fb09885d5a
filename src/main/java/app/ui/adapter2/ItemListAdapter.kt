/*
 * Adapter over a nullable mutable list that it edits in place, sending the matching fine-grained
 * notification after each change. A null list reads as empty. addItem and the removals leave a
 * null list untouched, while the bulk inserts create the list from the new items.
 */
package app.ui.adapter2

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

abstract class ItemListAdapter<VH : RecyclerView.ViewHolder, T>(
    val context: Context,
    items: List<T>?
) : RecyclerView.Adapter<VH>() {

    /**
     * Copied from the constructor argument, so later changes to that list do not reach the
     * adapter.
     */
    private var items: MutableList<T>? = items?.toMutableList()

    var inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    fun getItem(position: Int): T? = items?.getOrNull(position)

    open fun addItem(item: T) {
        items?.let { currentItems ->
            currentItems.add(item)
            notifyItemInserted(currentItems.size - 1)
        }
    }

    open fun addItems(newItems: List<T>) {
        items?.let { currentItems ->
            val startPosition = currentItems.size
            currentItems.addAll(newItems)
            // The range starts at the old size; for example, 4 items plus 2 new ones notify
            // positions 4 and 5.
            notifyItemRangeInserted(startPosition, newItems.size)
        } ?: run {
            items = newItems.toMutableList()
            notifyItemRangeInserted(0, items!!.size)
        }
    }

    fun addItemsAt(index: Int, newItems: List<T>) {
        items?.let { currentItems ->
            currentItems.addAll(index, newItems)
            notifyItemRangeInserted(index, newItems.size)
        } ?: run {
            items = newItems.toMutableList()
            notifyItemRangeInserted(0, items!!.size)
        }
    }

    open fun removeItemAt(index: Int): T? {
        items?.let { currentItems ->
            if (index in currentItems.indices) {
                val removedItem = currentItems[index]
                currentItems.removeAt(index)
                notifyItemRemoved(index)
                return removedItem
            }
        }
        return null
    }

    /**
     * Removes only the first equal item and returns the argument whether or not it was found.
     */
    open fun removeItem(item: T): T {
        items?.let { currentItems ->
            val index = currentItems.indexOf(item)
            if (index >= 0) {
                currentItems.removeAt(index)
                notifyItemRemoved(index)
            }
        }
        return item
    }

    open fun insertItemsSafely(position: Int, newItems: List<T>) {
        items?.let { currentItems ->
            // Positions past the end append to the list
            val safePosition = if (position > currentItems.size) {
                currentItems.size.also { currentItems.addAll(newItems) }
            } else {
                currentItems.addAll(position, newItems)
                position
            }
            notifyItemRangeInserted(safePosition, newItems.size)
        } ?: run {
            items = newItems.toMutableList()
            notifyItemRangeInserted(0, items!!.size)
        }
    }

    open fun insertItem(position: Int, item: T) {
        items?.add(position, item)
        notifyItemInserted(position)
    }

    open fun clearItems() {
        items?.clear()
        notifyDataSetChanged()
    }

    /**
     * The new list is kept by reference, not copied. The old list is cleared in place first, which
     * also empties it for anyone else holding it, and a full refresh is sent even when the same
     * list is passed.
     */
    open fun replaceItems(newItems: MutableList<T>?) {
        if (items != newItems) {
            items?.clear()
            items = null
            items = newItems
        }
        notifyDataSetChanged()
    }

    fun isEmpty(): Boolean = itemCount == 0

    /**
     * Returns the internal list itself, so edits made through it send no notification.
     */
    fun getItems(): MutableList<T>? = items

}
