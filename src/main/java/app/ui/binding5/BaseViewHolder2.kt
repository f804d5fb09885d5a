/*
 * Generic RecyclerView holder base; subclasses fill their view from one item through bind.
 */
package app.ui.binding5

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder2<T>(view: View) : RecyclerView.ViewHolder(view) {
  abstract fun bind(item: T)
}
