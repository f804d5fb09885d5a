/*
 * Makes item changes finish instantly when change animations are off, by marking each holder's
 * change finished and starting no animation. When they are on, it uses DefaultItemAnimator's
 * behaviour. attachTo installs it on a RecyclerView.
 */
package app.ui.view

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

open class InstantChangeItemAnimator : DefaultItemAnimator() {
	override fun animateChange(
		oldHolder: RecyclerView.ViewHolder,
		newHolder: RecyclerView.ViewHolder,
		preInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
		postInfo: RecyclerView.ItemAnimator.ItemHolderInfo
	): Boolean {
		return super.animateChange(oldHolder, newHolder, preInfo, postInfo)
	}

	override fun animateChange(
		oldHolder: RecyclerView.ViewHolder?,
		newHolder: RecyclerView.ViewHolder?,
		fromLeft: Int,
		fromTop: Int,
		toLeft: Int,
		toTop: Int
	): Boolean {
		if (supportsChangeAnimations) {
			return super.animateChange(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop)
		}

		// A holder rebound in place gets a single finish call, so it is not reported twice.
		if ( oldHolder == newHolder ) {
			oldHolder?.let { dispatchChangeFinished(it, true) }
		} else {
			oldHolder?.let { dispatchChangeFinished(it, true) }
			newHolder?.let { dispatchChangeFinished(it, false) }
		}

		// Returning false tells RecyclerView that no pending animation was queued.
		return false
	}

	/**
	 * Keeps and returns an animator of this type already on the view, otherwise installs and
	 * returns this one.
	 */
	fun attachTo(view: RecyclerView): InstantChangeItemAnimator {
		return view.itemAnimator.let {
			if (it is InstantChangeItemAnimator) it
			else this.also { view.itemAnimator = it }
		}
	}
}
