package app.ui.adapter2

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

abstract class ItemListAdapter(
    val context: Context,
    private var items: MutableList<Any?>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int = items?.size ?: 0

    fun getItem(position: Int): Any? = items?.getOrNull(position)

    open fun addItem(item: Any?) {
        items?.let { currentItems ->
            currentItems.add(item)
            notifyItemInserted(currentItems.size - 1)
        }
    }

    open fun addItems(newItems: List<Any?>) {
        items?.let { currentItems ->
            val startPosition = currentItems.size
            currentItems.addAll(newItems)
            notifyItemRangeInserted(startPosition, newItems.size)
        } ?: run {
            items = newItems.toMutableList()
            notifyItemRangeInserted(0, items!!.size)
        }
    }

    fun addItemsAt(index: Int, newItems: List<Any?>) {
        items?.let { currentItems ->
            currentItems.addAll(index, newItems)
            notifyItemRangeInserted(index, newItems.size)
        } ?: run {
            items = newItems.toMutableList()
            notifyItemRangeInserted(0, items!!.size)
        }
    }

    open fun removeItemAt(index: Int): Any? {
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

    open fun removeItem(item: Any?): Any? {
        items?.let { currentItems ->
            val index = currentItems.indexOf(item)
            if (index >= 0) {
                currentItems.removeAt(index)
                notifyItemRemoved(index)
            }
        }
        return item
    }

    open fun insertItemsSafely(position: Int, newItems: List<Any?>) {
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

    open fun insertItem(position: Int, item: Any?) {
        items?.add(position, item)
        notifyItemInserted(position)
    }

    open fun clearItems() {
        items?.clear()
        notifyDataSetChanged()
    }

    open fun replaceItems(newItems: MutableList<Any?>?) {
        if (items != newItems) {
            items?.clear()
            items = null
            items = newItems
        }
        notifyDataSetChanged()
    }

    fun isEmpty(): Boolean = itemCount == 0

    fun getItems(): MutableList<Any?>? = items
    fun getInflater(): LayoutInflater = inflater
    fun setInflater(inflater: LayoutInflater) {
        this.inflater = inflater
    }

}
