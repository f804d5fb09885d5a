package render.view.base

import ad.feed.view.AdViewContainer
import ad.feed.view.ViewEventHandler
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.delay.task.StateReporter
import app.request.config.RequestConfig
import app.ui.cards.CardModel

/**
 * A loaded native ad that can draw itself: it makes its card ([createState]) and shows it in the stage
 * a request names ([attachTo]); [isCacheable] is called once it was shown, [onRelease] when it is dropped.
 */
abstract class NativeViewRenderer {

    /** The ad's type (its network's ad kind). */
    abstract val type: String

    open val minSize: Int
        get() = 0

    open val maxSize: Int
        get() = 0

    /** Readies the ad for the request; true when it is shown or handed on. */
    abstract fun prepare(cfg: RequestConfig, stage: ViewEventHandler, reporter: StateReporter): Boolean

    /** The card of the ad, made for the surface (the scene key) it is shown in. */
    abstract fun createState(context: Context, surface: String, owner: LifecycleOwner?, reporter: StateReporter?): CardModel

    open fun isCacheable(): Boolean = false

    open fun onRelease() {}

    /**
     * Draws the card through the request's view target (or shows its media view as it is) and hands the
     * view to the stage; the ad then counts as shown. False when the stage has no activity or the card
     * could not be made.
     */
    fun attachTo(cfg: RequestConfig, stage: ViewEventHandler, reporter: StateReporter): Boolean {
        val activity = stage.activity ?: return false
        val card = try {
            createState(activity, cfg.url, cfg.lifecycleOwner, reporter)
        } catch (e: Exception) {
            return false
        }
        val target = cfg.observer
        val view: View = if (target != null) {
            val container: ViewGroup = (stage as? AdViewContainer)?.parent ?: FrameLayout(activity)
            target.createView(activity, container, card).also { root ->
                target.setView(root)
                if (root is ViewGroup) target.registerView(activity, root, card)
            }
        } else {
            card.anchorView
        }
        card.clickListener?.let { view.setOnClickListener(it) }
        stage.handleViewEvent(view, cfg.url)
        isCacheable()
        return true
    }
}
