/*
 * Shows a list of Playlist rows: onCreateViewHolder inflates each row without attaching it to the
 * parent and wraps it in ItemViewHolder, whose bind pushes the playlist into the row's binding.
 * Taps on the row or its icon go through one onClick, which reports the view, position and item to
 * the adapter's onItemClickListener when one is set.
 */
package app.battery.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.splash2.setOnThrottledClickListener
import app.detail.nav.Playlist
import app.file.io.FileUtils2
import app.ui.base.viewmodel.BindingAdapter2
import app.ui.binding4.ItemBinding4
import com.android.rich.mean.battery.R

class ItemAdapter2 : BindingAdapter2<Playlist>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val properties = inflater.inflate(R.layout.eo3, parent, false)
        return ItemViewHolder(properties)
    }

    inner class ItemViewHolder(
        view: View
    ) : BindingViewHolder<Playlist, ItemBinding4>(view), View.OnClickListener {

        init {
            // Root and icon share this listener, so the view passed to onClick tells which one was
            // tapped.
            view.setOnThrottledClickListener(this)
            (binding as ItemBinding4).icon.setOnThrottledClickListener(
                this
            )
        }

        override fun onClick(view: View) {
            // Position and item are looked up at click time, not captured in bind.
            onItemClickListener?.onItemClick(view, layoutPosition, adapter.items[layoutPosition] as Playlist)
        }

        public override fun bind(playlist: Playlist) {
            (binding as ItemBinding4).playlist = playlist
            (binding as ItemBinding4).title.text = FileUtils2.formatFileSize(playlist.createdAt)
        }
    }
}
