package app.listener.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.drakeet.multitype.ItemViewBinder
import app.listener.OnItemChildClickListener
import app.listener.OnItemChildLongClickListener
import app.listener.OnItemClickListener
import app.listener.OnItemLongClickListener
import app.logging.Logger2
import app.common.text.codec.strings.StringDecoder
import app.ui.binding5.BaseViewHolder2
import app.ui.binding6.findView

/**
 * Adapter with built-in click/long-click support.
 *
 * Handles four listener roles:
 *   - Item click:            setOnItemClickListener()
 *   - Item long-click:       setOnItemLongClickListener()
 *   - Child view click:      setOnItemChildClickListener() + addChildIds()
 *   - Child view long-click: setOnItemChildLongClickListener() + addChildIds()
 *
 * Listeners are attached in onCreateViewHolder, so set them before the views are created.
 */
abstract class ClickableListAdapter<T, VH : BaseViewHolder2<T>>(
    @param:LayoutRes val layoutRes: Int
) : ItemViewBinder<T, VH>() {

    private var itemClickListener: OnItemClickListener? = null
    private var itemLongClickListener: OnItemLongClickListener? = null
    private var itemChildClickListener: OnItemChildClickListener? = null
    private var itemChildLongClickListener: OnItemChildLongClickListener? = null

    // Item callbacks stored for callers; this class does not invoke them.
    var onItemClickAction: ((View, Int, T) -> Unit)? = null
    var onItemLongClickAction: ((View, Int, T) -> Boolean)? = null

    private val childIds = LinkedHashSet<Int>()

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener) {
        itemLongClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener) {
        itemChildClickListener = listener
    }

    fun setOnItemChildLongClickListener(listener: OnItemChildLongClickListener) {
        itemChildLongClickListener = listener
    }

    /**
     * Register child view IDs for click/long-click dispatch.
     * Child views with these IDs get their listeners in onCreateViewHolder.
     */
    fun addChildIds(@IdRes vararg ids: Int) {
        for (id in ids) childIds.add(id)
    }

    /**
     * Subclass creates the view holder for an inflated item view.
     */
    abstract fun createViewHolder(itemView: View): VH

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        Logger2.logDebug(
            StringDecoder.decode(byteArrayOf(), 176),
            StringDecoder.decode(byteArrayOf(), 51)
        )
        val itemView = inflater.inflate(layoutRes, parent, false)
        val holder = createViewHolder(itemView)
        bindListeners(holder)
        return holder
    }

    override fun onBindViewHolder(holder: VH, item: T) {
        holder.bind(item)
    }

    private fun bindListeners(holder: VH) {
        // Child view clicks
        itemChildClickListener?.let { listener ->
            for (id in childIds) {
                val child = holder.itemView.findView<View>(id) ?: continue
                if (!child.isClickable) child.isClickable = true
                child.setOnClickListener {
                    listener.onItemChildClick(adapter, it, holder.adapterPosition)
                }
            }
        }

        // Child view long-clicks
        itemChildLongClickListener?.let { listener ->
            for (id in childIds) {
                val child = holder.itemView.findView<View>(id) ?: continue
                if (!child.isClickable) child.isClickable = true
                child.setOnLongClickListener {
                    listener.onItemChildLongClick(adapter, it, holder.adapterPosition)
                }
            }
        }

        // Whole-item clicks
        itemClickListener?.let { listener ->
            holder.itemView.setOnClickListener {
                listener.onItemClick(adapter, it, holder.adapterPosition)
            }
        }

        // Whole-item long-clicks
        itemLongClickListener?.let { listener ->
            holder.itemView.setOnLongClickListener {
                listener.onItemLongClick(adapter, it, holder.adapterPosition)
            }
        }
    }
}
