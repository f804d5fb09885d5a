package app.core.feature.ui.card

import androidx.recyclerview.widget.RecyclerView

/**
 * Hears the top card of a [CardLayoutManager] stack: while it is dragged ([onSwiping], ratio -1..1 of
 * the swipe distance, direction an ItemTouchHelper direction), when it is swiped away ([onSwiped])
 * and when no card is left ([onSwipedClear]).
 */
abstract class CardSwipeListener<T> {
    abstract fun onSwiped(viewHolder: RecyclerView.ViewHolder, data: T, direction: Int)

    abstract fun onSwiping(viewHolder: RecyclerView.ViewHolder, ratio: Float, direction: Int)

    abstract fun onSwipedClear()
}
