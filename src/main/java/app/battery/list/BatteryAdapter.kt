/*
 * Shows MediaItem entries as RecyclerView rows inflated from one layout. Each row's holder hides
 * all its views once its item is marked selected. Otherwise it shows them and fills the header,
 * name and action text plus two images. A tap on the container marks the tapped item selected and
 * asks the adapter to redraw that row, which then takes the hidden path in bind. After a normal
 * bind, the item's parentRef, when present, is handed a lazily built ViewBundle of the row's click
 * and focus views.
 */
package app.battery.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.list.FontScaleBaseBinding
import app.ui.binding3.BaseBindingAdapter
import app.image.loader.DelegatingImageLoader
import app.fontscale.config.session.MediaItem
import app.fontscale.config.session.ViewBundle
import app.common.text.codec.strings.StringDecoder
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

class BatteryAdapter : BaseBindingAdapter<MediaItem>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // Passing false for attachToRoot leaves adding the view to RecyclerView; the parent only
        // supplies layout params.
        val itemView = inflater.inflate(R.layout.sjq, parent, false)
        return ItemViewHolder(itemView)
    }

    inner class ItemViewHolder(itemView: View) :
        BindingViewHolder<MediaItem, FontScaleBaseBinding>(itemView) {

        /**
         * Built on first access, so each holder creates it once and reuses it across later binds.
         */
        private val bundle: ViewBundle by lazy {
            val clickViews = arrayListOf(
                binding.header, binding.icon, binding.name,
                binding.thumb, binding.action
            )
            val focusViews = arrayListOf<View>(binding.footer)
            ViewBundle(itemView.rootView, clickViews, focusViews)
        }

        init {
            binding.container.setOnClickListener {
                // 点击item选中操作
                val clickedPosition = layoutPosition
                // layoutPosition is the row's current on-screen position, and the cast expects
                // every list entry to be a MediaItem.
                val item = this@BatteryAdapter.adapter.items[clickedPosition] as MediaItem
                item.selected = true
                // The change notice re-runs bind for this row, which now sees selected set to true
                // and hides every view.
                this@BatteryAdapter.adapter.notifyItemChanged(clickedPosition)
            }
        }

        override fun bind(item: MediaItem) {
            // Holders are recycled, so every view's visibility is set in both branches; otherwise
            // views hidden for a selected item would stay hidden on reuse.
            if (item.selected) {
                binding.header.visibility = View.GONE
                binding.icon.visibility = View.GONE
                binding.divider.visibility = View.GONE
                binding.name.visibility = View.GONE
                binding.footer.visibility = View.GONE
                binding.thumb.visibility = View.GONE
                binding.action.visibility = View.GONE
                binding.container.visibility = View.GONE
                return
            }

            binding.header.visibility = View.VISIBLE
            binding.icon.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            binding.name.visibility = View.VISIBLE
            binding.footer.visibility = View.VISIBLE
            binding.thumb.visibility = View.VISIBLE
            binding.action.visibility = View.VISIBLE
            binding.container.visibility = View.VISIBLE

            val title = item.title
            if (!title.isNullOrEmpty()) {
                binding.header.visibility = View.VISIBLE;
                binding.header.text = title;
            } else {
                binding.header.visibility = View.GONE;
            }

            val tags = item.tags
            // Only the first tag is loaded; a null or empty list passes an empty string to the
            // loader instead.
            val tagUrl = if (tags.isNullOrEmpty()) "" else tags[0]
            DelegatingImageLoader.getInstance().loadPlaceholderDefault(binding.icon, tagUrl)

            val artist = item.artist
            // A null artist falls back to a string from the native decoder.
            val artistName = artist ?: NativeStringDecoder.decodeString(byteArrayOf(), 30)
            binding.name.text = artistName

            // The action label depends on item.visible, and each case uses a different decoder.
            val actionText = if (item.visible) {
                NativeStringDecoder.decodeString(byteArrayOf(), 101)
            } else {
                StringDecoder.decode(byteArrayOf(), 191)
            }
            binding.action.text = actionText

            val ref = item.thumbnail
            val refUrl = ref ?: ""
            DelegatingImageLoader.getInstance().loadPlaceholderDefault(binding.thumb, refUrl)

            // Runs only when parentRef is non-null, and the first run builds the bundle.
            item.parentRef?.accept(bundle)
        }
    }
}
