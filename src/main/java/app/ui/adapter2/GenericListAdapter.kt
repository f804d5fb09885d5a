/*
 * Base ListAdapter that keeps a LayoutInflater built from the given context. Its constructors take
 * a diff callback, a full differ config, or neither, in which case the equality-based default
 * callback is used. Subclasses can fetch or replace the inflater and check whether the list is
 * empty.
 */
package app.ui.adapter2

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Generic adapter basic implementation. Use for other adapters,
 */
abstract class GenericListAdapter<T : Any, VH : RecyclerView.ViewHolder> : ListAdapter<T, VH> {

    private var inflater: LayoutInflater

    constructor(
        context: Context,
        diffCallback: DiffUtil.ItemCallback<T>
    ) : super(diffCallback) {
        inflater = LayoutInflater.from(context)
    }

    constructor(
        context: Context,
        config: AsyncDifferConfig<T>
    ) : super(config) {
        inflater = LayoutInflater.from(context)
    }

    constructor(
        context: Context
    ) : this(context, DefaultDiffCallback())

    /**
     * Uses equals for both checks, so an item whose equals result changes is diffed as a removal
     * plus an insertion, never as an in-place change.
     */
    class DefaultDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(
            oldItem: T,
            newItem: T
        ): Boolean {
            return oldItem == newItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: T,
            newItem: T
        ): Boolean {
            return oldItem == newItem
        }
    }

    fun isEmpty(): Boolean = itemCount == 0

    fun getInflater(): LayoutInflater = inflater

    fun setInflater(inflater: LayoutInflater) {
        this.inflater = inflater
    }
}
