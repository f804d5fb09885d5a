/*
 * Binds MediaItem entries to list rows that show a title, a description and one image.
 * onCreateViewHolder inflates each row and wraps it in a TextImageHolder. bind fills the texts,
 * loads the first image URL, then passes a lazily built view bundle to the item's parentRef.
 */
package app.battery.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.fontscale.config.session.MediaItem
import app.fontscale.config.session.ViewBundle
import app.image.loader.DelegatingImageLoader
import app.ui.binding.list.TextImageBinding
import app.ui.binding3.BaseBindingAdapter
import com.android.rich.mean.battery.R

class TextImageAdapter : BaseBindingAdapter<MediaItem>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = inflater.inflate(R.layout.hqg, parent, false)
        return TextImageHolder(binding)
    }
    
    inner class TextImageHolder(view: View) : BindingViewHolder<MediaItem, TextImageBinding>(view) {
        /**
         * Built on first access and kept for the holder's lifetime, so each rebind of a recycled
         * holder passes the same bundle.
         */
        private val state by lazy {
            ViewBundle(itemView.rootView, 
                arrayListOf(binding.title, binding.image, binding.description),
                ArrayList()
            )
        }
        
        override fun bind(item: MediaItem) {
            binding.title.text = item.title
            binding.description.text = item.description
            
            val images = item.images
            // An empty string is used when images is null or empty; for example, [a, b] loads a,
            // and null loads "".
            val imageUrl = if (images != null && images.isNotEmpty()) images[0] else ""
            DelegatingImageLoader.getInstance().loadPlaceholderDefault(binding.image, imageUrl)
            
            // hands the holder's views to the item's callback, if it has one
            item.parentRef?.accept(state)
        }
    }
}
