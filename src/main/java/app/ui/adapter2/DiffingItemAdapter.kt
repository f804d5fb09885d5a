/*
 * Multi-type adapter whose list lives in an AsyncListDiffer. Reads of items, count and positions
 * go to the differ's current list. Each write submits a new list, which is diffed off the main
 * thread with the given item callback before the updates reach the adapter.
 */
package app.ui.adapter2

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import com.drakeet.multitype.MutableTypes
import com.drakeet.multitype.Types
import com.drakeet.multitype.MultiTypeAdapter

class DiffingItemAdapter(
    totalItemTypes: Int = 0,
    itemStore: Types = MutableTypes(totalItemTypes),
    callback: DiffUtil.ItemCallback<Any> = ItemDiffCallback()
) : MultiTypeAdapter(
    items = emptyList(),
    initialCapacity = totalItemTypes,
    types = itemStore
) {

    /**
     * Declared before differ, so it is already set when the init block registers it.
     */
    private val listListener = AsyncListDiffer.ListListener<Any> { old, new ->
        onCurrentListChanged(old, new)
    }

    var differ: AsyncListDiffer<Any>? =
        AsyncListDiffer(AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder<Any>(callback).build())

    init {
        // Registered before the first submit, so the listener sees every list the differ commits.
        differ!!.addListListener(listListener)
        submitList(items)
    }

    fun getCurrentList(): List<Any> = differ!!.currentList

    override var items: List<Any>
        get() = differ?.currentList ?: emptyList()
        set(newItems) {
            differ!!.submitList(newItems)
        }

    fun submitList(newList: List<Any>?) = differ!!.submitList(newList)


    fun submitList(newList: List<Any>?, commitCallback: Runnable?) {
        differ!!.submitList(newList, commitCallback)
    }


    fun onCurrentListChanged(previousList: List<Any>, currentList: List<Any>) {}

    /**
     * Uses the differ's committed list, so the count matches the updates already dispatched.
     */
    override fun getItemCount(): Int {
        return differ!!.currentList.size
    }

    fun getItem(position: Int): Any? {
        return differ!!.currentList.get(position)
    }
}
