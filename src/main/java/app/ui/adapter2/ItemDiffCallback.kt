/*
 * Diff callback for untyped items that uses equals for both identity and content, so a changed
 * item shows as removed and reinserted.
 */
package app.ui.adapter2

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame( oldItem: Any,  newItem: Any): Boolean {
        return oldItem == newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame( oldItem: Any,  newItem: Any): Boolean {
        return oldItem == newItem
    }
}
