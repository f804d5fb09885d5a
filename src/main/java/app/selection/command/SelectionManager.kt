package app.selection.command

import androidx.lifecycle.MutableLiveData
import app.cache.task.CacheCommandFactory
import app.recycle.model.RecycledItem
import com.y.nativecodec.NativeStringDecoder

/**
 * Holds the list of selected items as live data.
 */
class SelectionManager {
    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.NONE) { SelectionManager() }
        @JvmField
        val keyName = NativeStringDecoder.decodeString(byteArrayOf(), 93)

        /**
         * Returns the singleton [SelectionManager] instance.
         */
        fun getInstance(): SelectionManager {
            return lazyInstance.value
        }
    }

    val selected = MutableLiveData<List<RecycledItem>>()

    /**
     * Toggles the selection state of the given item.
     */
    fun toggle(item: RecycledItem) {
        val list = ArrayList<RecycledItem>()
        selected.value?.let { list.addAll(it) }
        if (list.contains(item)) {
            list.remove(item)
        } else {
            list.add(item)
        }
        selected.value = list
    }

    /** Adds the item to the selection if it is not there yet. */
    fun add(item: RecycledItem) = updateSelection(listOf(item), false)

    /**
     * Removes the item from the selection if present and posts the updated list.
     */
    fun remove(item: RecycledItem) {
        val list = mutableListOf<RecycledItem>()
        selected.value?.let { list.addAll(it) }
        if (list.contains(item)) {
            list.remove(item)
        }
        selected.value = list
    }

    /**
     * Clears the selection set.
     */
    fun clear() {
        selected.value = mutableListOf()
    }

    /**
     * Updates the selection by merging or removing the provided items.
     *
     * @param list   The items to merge or remove.
     * @param remove If true, the items are removed from the selection; otherwise they are added.
     */
    fun updateSelection(list: List<RecycledItem>, remove: Boolean) {
        val current = mutableListOf<RecycledItem>()
        selected.value?.let { current.addAll(it) }
        if (remove) {
            current.removeAll(list)
        } else {
            for (item in list) {
                if (!current.contains(item)) {
                    current.add(item)
                }
            }
        }
        selected.value = current
    }

    /**
     * Enqueues the command built by [CacheCommandFactory] on a new [TaskQueue].
     */
    fun submitTask() {
        TaskQueue.create().enqueue(CacheCommandFactory().createCommand())
    }
}
