package app.lib.binding.ui.widget

import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A single-layout list adapter (BRVAH) whose rows are data-bound: each holder is a
 * [BaseDataBindingHolder] over the row's binding.
 */
abstract class BaseBindingAdapter(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<Any?, BaseViewHolder>(layoutResId) {

    override fun createBaseViewHolder(view: View): BaseViewHolder =
        BaseDataBindingHolder<ViewDataBinding>(view)
}
