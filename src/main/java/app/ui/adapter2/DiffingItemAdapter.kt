package app.ui.adapter2

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import app.adapter.registry.DefaultItemStore
import app.adapter.registry.ItemStore
import app.adapter.registry.MultiTypeAdapter

class DiffingItemAdapter(
    totalItemTypes: Int = 0,
    itemStore: ItemStore = DefaultItemStore(totalItemTypes),
    callback: DiffUtil.ItemCallback<Any> = ItemDiffCallback()
) : MultiTypeAdapter(
    items = emptyList(),
    totalItemTypes = totalItemTypes,
    itemStore = itemStore
) {

    private val listListener = AsyncListDiffer.ListListener<Any> { old, new ->
        onCurrentListChanged(old, new)
    }

    var differ: AsyncListDiffer<Any>? =
        AsyncListDiffer(AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder<Any>(callback).build())

    init {
        differ!!.addListListener(listListener)
        submitList(getItems())
    }

    fun getCurrentList(): List<Any> = differ!!.currentList

    override fun setItems(newItems: List<Any>) {
        differ!!.submitList(newItems)
    }

    override fun getItems(): List<Any> = differ?.currentList ?: emptyList()

    fun submitList(newList: List<Any>?) = differ!!.submitList(newList)


    fun submitList(newList: List<Any>?, commitCallback: Runnable?) {
        differ!!.submitList(newList, commitCallback)
    }


    fun onCurrentListChanged(previousList: List<Any>, currentList: List<Any>) {}

    override fun getItemCount(): Int {
        return differ!!.currentList.size
    }

    fun getItem(position: Int): Any? {
        return differ!!.currentList.get(position)
    }
}
