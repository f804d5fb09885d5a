/*
 * Lays out at most three adapter items centered in the RecyclerView, adding them bottom-first so
 * position 0 is drawn on top. Each lower card is shrunk and pushed down to look stacked. Only the
 * top card gets a touch listener, which hands the touch to ItemTouchHelper.startSwipe. Which way
 * and how far a card may move is decided by the helper's callback, not here.
 */
package app.core.feature.ui.card

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the first cards of the list out as a stack, position 0 on top and each card below a little
 * smaller and lower; a touch on the top card starts its swipe on [touchHelper].
 */
class CardLayoutManager(
    private val recyclerView: RecyclerView,
    private val touchHelper: ItemTouchHelper
) : RecyclerView.LayoutManager() {

    /**
     * Cards fill the parent by default, and measureChildWithMargins sizes them against that.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    @SuppressLint("ClickableViewAccessibility")
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Every pass scraps and re-adds all cards, so the transforms and listeners below are set
        // afresh each time.
        detachAndScrapAttachedViews(recycler)
        val shown = minOf(itemCount, MAX_SHOWN)
        // Views added later draw over earlier ones, so counting down ends with position 0 on top.
        for (position in shown - 1 downTo 0) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val cardWidth = getDecoratedMeasuredWidth(view)
            val cardHeight = getDecoratedMeasuredHeight(view)
            val left = (width - cardWidth) / 2
            val top = (height - cardHeight) / 2
            layoutDecoratedWithMargins(view, left, top, left + cardWidth, top + cardHeight)
            // Worked: position 1 gets scale 0.95 and translationY 0.03 × card height; position 2
            // gets 0.90 and 0.06 × height.
            val scale = 1f - position * SCALE_GAP
            view.scaleX = scale
            view.scaleY = scale
            view.translationY = position * cardHeight * TRANSLATE_GAP
            if (position == 0) {
                view.setOnTouchListener { v, event ->
                    if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                        touchHelper.startSwipe(recyclerView.getChildViewHolder(v))
                    }
                    // The touch is left unconsumed, so the view's own touch handling still runs.
                    false
                }
            } else {
                // A recycled view that used to be on top would otherwise keep the swipe-starting
                // listener.
                view.setOnTouchListener(null)
            }
        }
    }

    private companion object {
        const val MAX_SHOWN = 3
        const val SCALE_GAP = 0.05f
        const val TRANSLATE_GAP = 0.03f
    }
}
