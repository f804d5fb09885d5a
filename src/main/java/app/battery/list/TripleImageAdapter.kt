/*
 * Binds MediaItem entries to rows with a title, a description and up to three images inside one
 * container. onCreateViewHolder inflates a row into a TripleImageHolder. bind sets the texts and
 * hides or shows the container, then loads up to three URLs. Last, it gives the lazily built view
 * bundle to the item's parentRef.
 */
package app.battery.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.fontscale.config.session.MediaItem
import app.fontscale.config.session.ViewBundle
import app.image.loader.DelegatingImageLoader
import app.ui.binding.list.TripleImageBinding
import app.ui.binding3.BaseBindingAdapter
import com.android.rich.mean.battery.R

class TripleImageAdapter : BaseBindingAdapter<MediaItem>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = inflater.inflate(R.layout.rt0, parent, false)
        return TripleImageHolder(binding)
    }
    
    inner class TripleImageHolder(view: View) : BindingViewHolder<MediaItem, TripleImageBinding>(view) {
        /**
         * Created once per holder on first bind. It lists the container rather than the three
         * single image views.
         */
        private val state by lazy {
            ViewBundle(itemView.rootView, 
                arrayListOf(binding.title, binding.description, binding.imageContainer),
                ArrayList()
            )
        }
        
        override fun bind(item: MediaItem) {
            binding.title.text = item.title
            binding.description.text = item.description
            
            val images = item.images
            if (images.isNullOrEmpty()) {
                binding.imageContainer.visibility = View.GONE
            } else {
                // Set back to VISIBLE because a recycled holder may still be GONE from an earlier
                // item that had no images.
                binding.imageContainer.visibility = View.VISIBLE
                // images[0] exists after the empty check. A missing second or third URL becomes
                // "", so a two-item list loads image3 with "".
                DelegatingImageLoader.getInstance().loadPlaceholderDefault(binding.image1, images[0])
                DelegatingImageLoader.getInstance().loadPlaceholderDefault(binding.image2, images.getOrElse(1) { "" })
                DelegatingImageLoader.getInstance().loadPlaceholderDefault(binding.image3, images.getOrElse(2) { "" })
            }
            
            // hands the holder's views to the item's callback, if it has one
            item.parentRef?.accept(state)
        }
    }
}
