/*
 * Binds each TrackInfo to a RecyclerView row for a MultiType list. Row views are inflated and
 * looked up once per holder, and each bind copies the item's drawable and uri into them.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.rich.mean.battery.R

import com.drakeet.multitype.ItemViewBinder
import app.data.battery.TrackInfo

class ImageTextAdapter : ItemViewBinder<TrackInfo, ImageTextAdapter.ImageTextViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ImageTextViewHolder {
        // Passing parent with attach set to false gives the row the parent's layout params and
        // leaves attaching it to the RecyclerView.
        val view = inflater.inflate(R.layout.c2o, parent, false)
        return ImageTextViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageTextViewHolder,item: TrackInfo) {
        holder.icon.setImageDrawable(item.icon)
        holder.title.text = item.uri
    }

    /**
     * Caches the looked-up views so that binding a recycled row does no findViewById calls.
     */
    inner class ImageTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.w43)
        val title: TextView = itemView.findViewById(R.id.gg2)
    }
}
