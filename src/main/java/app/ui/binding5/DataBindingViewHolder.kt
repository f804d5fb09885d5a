/*
 * Attaches a data-binding object to the holder's view when the holder is built. Each bind then
 * runs the subclass's bindItem and applies the bound values.
 */
package app.ui.binding5

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

@Suppress("UNCHECKED_CAST")
abstract class DataBindingViewHolder<T, DB : ViewDataBinding>(view: View) :
  BaseViewHolder2<T>(view) {
  val binding: DB = DataBindingUtil.bind(view)!!

  override fun bind(item: T) {
    bindItem(item)
    // Applies pending binding changes right away instead of on the next frame, so a recycled row
    // shows the new item before it is laid out.
    binding.executePendingBindings()
  }

  abstract fun bindItem(item: T)
}
