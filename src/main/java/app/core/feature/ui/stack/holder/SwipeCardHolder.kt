package app.core.feature.ui.stack.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.sync.model.SyncRecord
import com.android.rich.mean.battery.R
import com.bumptech.glide.Glide
import com.components.ListSheetActivity
import com.drakeet.multitype.ItemViewBinder
import kotlin.math.abs

/**
 * A photo card of the swipe cleaner. While dragged it fades a little and shows the mark of its
 * direction (left: delete, right: keep); swiped away, it hands the card to the cleaner's delete or
 * keep button, which take it off the stack.
 */
class SwipeCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val layoutCard: View = itemView.findViewById(R.id.layout_card)
    private val ivImage: ImageView = itemView.findViewById(R.id.iv_image)
    private val ivLeftTag: View = itemView.findViewById(R.id.iv_left_tag)
    private val ivRightTag: View = itemView.findViewById(R.id.iv_right_tag)

    fun bind(data: SyncRecord) {
        onSwiping(0f, ItemTouchHelper.UP)
        Glide.with(ivImage).load(data.summary).into(ivImage)
    }

    fun onSwiping(ratio: Float, direction: Int) {
        layoutCard.alpha = 1 - abs(ratio) * 0.15f
        when (direction) {
            ItemTouchHelper.LEFT -> {
                ivLeftTag.alpha = if (ratio == 0f) 0f else abs(ratio) + 0.5f
                ivRightTag.alpha = 0f
            }
            ItemTouchHelper.RIGHT -> {
                ivLeftTag.alpha = 0f
                ivRightTag.alpha = if (ratio == 0f) 0f else abs(ratio) + 0.5f
            }
            else -> {
                ivLeftTag.alpha = 0f
                ivRightTag.alpha = 0f
            }
        }
    }

    fun onSwiped(activity: ListSheetActivity, direction: Int, data: SyncRecord) {
        onSwiping(0f, ItemTouchHelper.UP)
        if (direction == ItemTouchHelper.LEFT) {
            activity.binding.btnDelete.performClick()
        } else {
            activity.binding.btnKeep.performClick()
        }
    }

    /** The card adapter's binder of [SyncRecord] cards. */
    class Binder : ItemViewBinder<SyncRecord, SwipeCardHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SwipeCardHolder =
            SwipeCardHolder(inflater.inflate(R.layout.item_swipe_card, parent, false))

        override fun onBindViewHolder(holder: SwipeCardHolder, item: SyncRecord) = holder.bind(item)
    }
}
