/*
 * Binds media items to card rows that show a title, subtitle and cover image. Each bind fills the
 * texts, loads the first image into the cover, and then passes a bundle of the three views to the
 * item's parent reference if present.
 */
package app.battery.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.fontscale.config.session.MediaItem
import app.fontscale.config.session.ViewBundle
import app.image.loader.DelegatingImageLoader
import app.ui.binding.list.CardBinding
import app.ui.binding3.BaseBindingAdapter
import com.android.rich.mean.battery.R

class CardAdapter : BaseBindingAdapter<MediaItem>() {

    inner class CardHolder(view: View) : BindingViewHolder<MediaItem, CardBinding>(view) {
        private val state by lazy {
            ViewBundle(
                view.rootView, arrayListOf(
                    binding.titleView, binding.subtitleView, binding.coverView
                ), arrayListOf()
            )
        }

        override fun bind(item: MediaItem) {
            binding.titleView.text = item.title
            binding.subtitleView.text = item.subtitle
            // Takes the first image, or an empty string when the list is null or empty; for images
            // [a, b] the cover is a.
            val cover = item.images?.takeIf { it.isNotEmpty() }?.get(0) ?: ""
            DelegatingImageLoader.getInstance().loadImage(binding.coverView, cover)
            item.parentRef?.accept(state)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup,
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.sj1, group, false)
        return CardHolder(view)
    }
}
