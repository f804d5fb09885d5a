/*
 * Drives swipeable cards: SwipeCardBinder renders CardItem entries through cardAdapter, and the
 * callbacks built here return lambdas that the binder runs against a card's view holder. While a
 * card is dragged, onCardSwiping fades it and shows a direction hint. Once the card is swiped,
 * onCardSwiped resets those views, records the direction in actionHistory and reports it. It then
 * queues up-swiped cards for removal and keeps left-swiped cards as selected. createMediaDelegate
 * builds a holder for media items that shows a rounded thumbnail and a selection check.
 */
package com.components

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.android.rich.mean.battery.R
import com.app.ads.splash2.setOnThrottledClick
import app.ui.binding5.BaseViewHolder2
import app.ui.binding5.DataBindingViewHolder
import com.app.common.ui.adapter.delegate.ItemDelegate
import app.storage.util.DensityUtils
import com.app.main.databinding.CardBinding
import com.app.main.databinding.ItemBinding
import com.app.main.model.CardItem
import com.app.main.model.MediaItem
import app.kv.store.ActionReporter
import com.app.main.ui.binder.SwipeCardBinder
import com.app.main.ui.delete.PendingDeletions
import app.common.text.codec.strings.StringDecoder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.log.core.api.tagged.factory.Logger
import com.y.nativecodec.NativeStringDecoder
import java.util.LinkedList
import kotlin.math.abs

class ListSheetActivity : AppCompatActivity() {

    /**
     * expandSheetAction reads this, so running that lambda before behavior is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var behavior: BottomSheetBehavior<View>

    /**
     * Built on first access, so positionOf and the binder registration use the same adapter
     * instance.
     */
    private val cardAdapter by lazy {
        MultiTypeAdapter().apply {
            register(CardItem::class.java, SwipeCardBinder())
        }
    }

    private val pendingDeletions = PendingDeletions()
    /**
     * Holds one entry per onCardSwiped call, in swipe order, including directions other than 1 and
     * 4.
     */
    private val actionHistory = mutableListOf<Int>()
    /**
     * removedItems and removedPositions are appended together on each up-swipe, so the same index
     * in both refers to the same card; selectedItems grows on each left-swipe.
     */
    private val removedItems = ArrayDeque<CardItem?>()
    private val selectedItems = ArrayDeque<CardItem?>()
    private val removedPositions = LinkedList<Int>()

    private val noOpAction: () -> Unit = {}
    private val emptyAction: () -> Unit = {}

    private val expandSheetAction: () -> Unit = {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * indexOf compares with equals and returns the first match, or -1 when the item is not in the
     * adapter's list.
     */
    fun positionOf(item: CardItem): Int = cardAdapter.items.indexOf(item)

    fun updateRemovedCount() {
    }

    private fun refreshSheetState() {
    }

    private fun startDetailActivityIfNeeded(item: MediaItem) {
    }

    private fun createMediaDelegate(layoutId: Int) = object : ItemDelegate<MediaItem>(layoutId) {
        override fun createViewHolder(view: View): BaseViewHolder2<MediaItem> =
            object : DataBindingViewHolder<ItemBinding, MediaItem>(view) {
                override fun bind(item: MediaItem) {
                    val binding = binding
                    // dp2px turns 4 dp into pixels for the corner radius; the corners are applied
                    // after the centre crop, so the cropped bitmap gets rounded.
                    val options: RequestOptions =
                        RequestOptions().transform(CenterCrop(), RoundedCorners(DensityUtils.dp2px(4f)))
                    Glide.with(binding.ivImage).asBitmap().apply(options).load(item.media.path)
                        .into(binding.ivImage)
                    if (item.isSelected) {
                        binding.ivCheck.setImageResource(R.drawable.gpu)
                    } else {
                        binding.ivCheck.setImageResource(R.drawable.qtv)
                    }
                    // The listener is set again on every bind, so the click always acts on the
                    // item currently bound to this holder.
                    binding.clItem.setOnThrottledClick {
                        startDetailActivityIfNeeded(item)
                    }
                }
            }
    }

    // Fades the card while it is dragged and shows the hint for the swipe direction (1 = up, 4 = left, 8 = right).
    private fun onCardSwiping(ratio: Float, direction: Int): (SwipeCardBinder.ViewHolder) -> Unit = { holder ->
        Logger.d(
            StringDecoder.decode(byteArrayOf(), 213),
            NativeStringDecoder.decode(byteArrayOf(), 175) + ratio
        )
        (holder.binding as CardBinding).layoutCard.alpha = 1 - abs(ratio) * 0.15f
        when (direction) {
            // An up-drag hides both side tags while the card still fades; for example, a ratio of
            // 0.4 gives a card alpha of 1 - 0.4 * 0.15 = 0.94.
            1 -> {
                (holder.binding as CardBinding).ivRightTag.alpha = 0f
                (holder.binding as CardBinding).ivLeftTag.alpha = 0f
            }
            // The left tag's alpha is abs(ratio) + 0.5, so a ratio of 0.3 gives 0.8; a ratio of
            // exactly 0 hides only this tag and leaves the right tag as it was.
            4 -> if (ratio == 0f) {
                (holder.binding as CardBinding).ivLeftTag.alpha = 0f
            } else {
                (holder.binding as CardBinding).ivLeftTag.alpha = abs(ratio) + 0.5f
                (holder.binding as CardBinding).ivRightTag.alpha = 0f
            }
            // Mirrors the left case: ratio 0 hides only the right tag, otherwise the right tag
            // gets abs(ratio) + 0.5 and the left tag is hidden.
            8 -> if (ratio == 0f) {
                (holder.binding as CardBinding).ivRightTag.alpha = 0f
            } else {
                (holder.binding as CardBinding).ivLeftTag.alpha = 0f
                (holder.binding as CardBinding).ivRightTag.alpha = abs(ratio) + 0.5f
            }
        }
    }

    /**
     * Clears the fade and tags set by onCardSwiping so the holder does not keep the drag styling.
     * It then sends one general report for every direction before any direction-specific report.
     */
    private fun onCardSwiped(direction: Int, item: CardItem?): (SwipeCardBinder.ViewHolder) -> Unit = { holder ->
        (holder.binding as CardBinding).layoutCard.alpha = 1f
        (holder.binding as CardBinding).ivLeftTag.alpha = 0f
        (holder.binding as CardBinding).ivRightTag.alpha = 0f
        actionHistory.add(direction)
        val reporter = ActionReporter
        reporter.report(NativeStringDecoder.decode(byteArrayOf(), 1))
        when (direction) {
            1 -> {
                reporter.report(NativeStringDecoder.decode(byteArrayOf(), 120))
                removedItems.addLast(item)
                // The item must be non-null on an up-swipe, or !! throws a NullPointerException; a
                // card not found in the adapter is stored as position -1.
                removedPositions.addLast(positionOf(item!!))
                // Only the card's uri goes into pendingDeletions, after the item and its position
                // have been stored.
                pendingDeletions.add(item!!.uri)
                updateRemovedCount()
            }
            4 -> {
                reporter.report(NativeStringDecoder.decode(byteArrayOf(), 127))
                // A left-swipe only records the card as selected; direction 8 and any other
                // direction add nothing beyond the history entry and the general report.
                selectedItems.addLast(item)
            }
        }
        refreshSheetState()
    }
}
