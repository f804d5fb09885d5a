/*
 * Binds a SelectableMedia to a photo tile in a MultiType list. onCreateViewHolder inflates the
 * given layout, and onBindViewHolder loads the photo with Glide, shows the checked or unchecked
 * mark, and passes taps to the activity's onItemToggled.
 */
package com.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.core.feature.model.SelectableMedia
import app.storage.util.DensityUtils
import com.android.rich.mean.battery.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drakeet.multitype.ItemViewBinder

/**
 * The binder of a photo in the swipe cleaner's sheet ([layoutId]): the photo and its check mark; a
 * tap checks or unchecks it on [activity].
 */
class ItemHolderFactory(
    private val layoutId: Int,
    private val activity: ListSheetActivity
) : ItemViewBinder<SelectableMedia, ItemHolderFactory.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views are found once per holder; the layout must contain iv_image and iv_check, or
         * the non-null properties throw when the holder is created.
         */
        val ivImage: ImageView = view.findViewById(R.id.iv_image)
        val ivCheck: ImageView = view.findViewById(R.id.iv_check)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: Holder, item: SelectableMedia) {
        // Crops to fill the tile, then rounds the result's corners by 4 dp converted to pixels.
        val options = RequestOptions().transform(CenterCrop(), RoundedCorners(DensityUtils.dp2px(4f)))
        Glide.with(holder.ivImage).asBitmap().apply(options).load(item.media.summary).into(holder.ivImage)
        // The mark follows isChecked on every bind, so a recycled tile never keeps the previous
        // item's state.
        holder.ivCheck.setImageResource(if (item.isChecked) R.drawable.gpu else R.drawable.qtv)
        // The listener is replaced on each bind, so a recycled holder reports the item it now
        // shows, not an earlier one.
        holder.itemView.setOnClickListener { activity.onItemToggled(item) }
    }
}
