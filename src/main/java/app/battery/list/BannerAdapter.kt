/*
 * Binds media items to banner rows in a list: each row shows the item's title, description and
 * subtitle. It then hands a bundle of those three text views to the item's parent reference, if it
 * has one.
 */
package app.battery.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.fontscale.config.session.MediaItem
import app.fontscale.config.session.ViewBundle
import app.ui.binding.list.BannerBinding
import app.ui.binding3.BaseBindingAdapter
import com.android.rich.mean.battery.R

class BannerAdapter : BaseBindingAdapter<MediaItem>() {

    inner class BannerHolder(view: View) : BindingViewHolder<MediaItem, BannerBinding>(view) {

        /**
         * Built on first use inside bind, so the root view and bindings are read at that point.
         * The same bundle is reused for every later item bound to this holder.
         */
        private val state by lazy {
            ViewBundle(
                view.rootView, arrayListOf(
                    binding.titleView, binding.descriptionView, binding.subtitleView
                ), arrayListOf()
            )
        }

        override fun bind(item: MediaItem) {
            binding.titleView.text = item.title
            binding.descriptionView.text = item.description
            binding.subtitleView.text = item.subtitle
            item.parentRef?.accept(state)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup,
    ): RecyclerView.ViewHolder {
        val inflate = inflater.inflate(R.layout.u8p, group, false)
        return BannerHolder(inflate)
    }

}
