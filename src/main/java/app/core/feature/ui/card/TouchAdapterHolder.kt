/*
 * Gives ItemTouchHelper the stack's swipe rules and turns its drag and swipe callbacks into calls
 * on the CardSwipeListener. Items are read from data, which the caller must keep in step with the
 * adapter, through setData if the list is replaced. The listener is expected to remove the swiped
 * item itself. onSwiped tests for an empty list only after the listener returns.
 */
package app.core.feature.ui.card

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * The swipe rules of a card stack over [data], the list [adapter] shows: only the top card (position
 * 0) moves, left or right; the listener hears the drag and the swipe and takes the card out of the
 * list itself, and hears [CardSwipeListener.onSwipedClear] once the list is empty.
 */
class TouchAdapterHolder<T>(
    private val adapter: RecyclerView.Adapter<*>,
    private var data: List<T>
) : ItemTouchHelper.Callback() {

    private var listener: CardSwipeListener<T>? = null

    fun setSwipeListener(listener: CardSwipeListener<T>) {
        this.listener = listener
    }

    fun setData(list: List<T>) {
        data = list
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Only the card at adapter position 0 may swipe. Any other position, including NO_POSITION
        // (-1), gets no swipe flags.
        val swipe = if (viewHolder.bindingAdapterPosition == 0) ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT else 0
        return makeMovementFlags(0, swipe)
    }

    /**
     * Drag flags are 0, so no move is ever accepted.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // getOrNull covers NO_POSITION and a list already shorter than the adapter. The whole
        // adapter is then rebound, so the swiped view is not left out of step with the data.
        val item = data.getOrNull(viewHolder.bindingAdapterPosition)
        if (item == null) {
            adapter.notifyDataSetChanged()
            return
        }
        listener?.onSwiped(viewHolder, item, direction)
        // This test sees whatever the listener did to the list or set through setData.
        if (data.isEmpty()) listener?.onSwipedClear()
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        // Width 0 is skipped so the ratio below never divides by zero.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE || recyclerView.width == 0) return
        // Worked: width 1000 and the default threshold of 0.5 give a ratio of -0.5 for dX -250.
        // Any dX beyond ±500 is clamped to ±1.
        val ratio = (dX / (recyclerView.width * getSwipeThreshold(viewHolder))).coerceIn(-1f, 1f)
        val direction = when {
            dX < 0 -> ItemTouchHelper.LEFT
            dX > 0 -> ItemTouchHelper.RIGHT
            else -> ItemTouchHelper.UP
        }
        // Worked: ratio -0.5 tilts the card -7.5 degrees.
        viewHolder.itemView.rotation = ratio * MAX_ROTATION
        // Sizes below 0.01 are sent as exactly 0, so the listener can treat them as a card at
        // rest.
        listener?.onSwiping(viewHolder, if (abs(ratio) < 0.01f) 0f else ratio, direction)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Clears the tilt so a recycled view does not keep its last angle.
        viewHolder.itemView.rotation = 0f
    }

    private companion object {
        const val MAX_ROTATION = 15f
    }
}
