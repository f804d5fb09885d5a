/*
 * Binds each BaseController's navigator data into optional views that concrete holders expose
 * through get* hooks. Every hook returns null by default, and bind skips each view that is null,
 * so a subclass overrides only the views its layout has. When the item is disposed, bind hides the
 * root and stops. Otherwise it moves the anchor view in, fills text and images, wires the click
 * view, and calls onRender and the view binder once the root is attached to a window. Last, it
 * attaches the item to the root with the holder's state consumer.
 */
package app.battery.ui.adapter2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import app.ui.binding3.BaseBindingAdapter
import app.clean.util.function.SingleConsumer
import app.ui.cards.BaseController
import app.ui.cards.ViewState
import app.request.config.RequestConfig
import app.image.loader.DelegatingImageLoader

abstract class BaseBatteryAdapter : BaseBindingAdapter<BaseController>() {

    /**
     * Holders map views from their DB binding onto the hooks; bind calls the hooks again each
     * time, while viewList asks them only once.
     */
    abstract class BaseBatteryHolder<DB : ViewDataBinding>(view: View) : BaseBindingAdapter.BindingViewHolder<BaseController, DB>(view) {

        // Views handed to the card's view binder once the root layout is attached
        private val viewList: List<View> by lazy {

            // The list is built on first access and then cached, in the order anchor, title,
            // subtitle, action, icon, detail, extra; the click view and root layout are never
            // added.
            val list: MutableList<View> = ArrayList()

            val anchorContainer = getAnchorContainer()
            if (anchorContainer != null) {
                list.add(anchorContainer)
            }

            val titleView = getTitleView()
            if (titleView != null) {
                list.add(titleView)
            }

            val subtitleView = getSubtitleView()
            if (subtitleView != null) {
                list.add(subtitleView)
            }

            val actionView = getActionView()
            if (actionView != null) {
                list.add(actionView)
            }

            val iconView = getIconView()
            if (iconView != null) {
                list.add(iconView)
            }

            val detailView = getDetailView()
            if (detailView != null) {
                list.add(detailView)
            }

            val extraView = getExtraView()
            if (extraView != null) {
                list.add(extraView)
            }
            list
        }

        /**
         * The default null makes bind skip item.attach.
         */
        open fun getItems(): SingleConsumer<ViewState<RequestConfig>>? {
            return null
        }

        override fun bind(item: BaseController) {
            val card = item.navigator

            // A disposed item leaves every other view as the previous bind left it; a later
            // non-disposed bind makes the root VISIBLE again.
            if (item.isDisposed()) {
                val container = getRootLayout()
                if (container != null) {
                    container.setVisibility(View.GONE)
                }
                return
            }

            val anchorContainer = getAnchorContainer()

            if (anchorContainer != null) {
                // This clears the anchor view that an earlier bind of this holder placed here.
                anchorContainer.removeAllViews()

                // Detach the anchor view from any previous holder before adding it here
                val detachRootView = card.anchorView.parent

                // addView throws if the child still has a parent, so the old parent is emptied
                // first; this removes all of that parent's children, not only the anchor view.
                if (detachRootView is ViewGroup) {
                    detachRootView.removeAllViews()
                }

                anchorContainer.addView(card.anchorView)
            }

            val titleView = getTitleView()
            if (titleView != null) {
                titleView.setText(card.title)
            }

            val subtitleView = getSubtitleView()
            if (subtitleView != null) {
                subtitleView.setText(card.subtitle)
            }

            val actionView = getActionView()
            if (actionView != null) {
                actionView.setText(card.actionLabel)
            }

            val iconView = getIconView()
            if (iconView != null) {
                // The loader is given the card's imageUrl for the icon view.
                DelegatingImageLoader.getInstance().loadImage(iconView, card.imageUrl)
            }

            val detailView = getDetailView()
            if (detailView != null) {
                val bitmap = card.thumbnail

                // The detail view is hidden when the thumbnail is null or already recycled, so a
                // recycled bitmap is never set.
                if (bitmap != null && !bitmap.isRecycled) {
                    detailView.setVisibility(View.VISIBLE)
                    detailView.setImageBitmap(bitmap)
                } else {
                    detailView.setVisibility(View.GONE)
                }
            }

            val clickView = getClickView()
            if (clickView != null) {
                // card.clickListener is read when the click happens, so a null listener makes the
                // click do nothing.
                clickView.setOnClickListener(View.OnClickListener { clickedView -> card.clickListener?.onClick(clickedView) })
            }

            val root = getRootLayout()

            if (root != null) {
                root.setVisibility(View.VISIBLE)
                // An attached root gets onRender and the view binder right away; otherwise the
                // listener runs them on the first attach and removes itself so they run only once
                // for that registration.
                if (ViewCompat.isAttachedToWindow(root)) {
                    item.onRender()
                    card.viewBinder?.accept(root, viewList)
                } else {
                    root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            root.removeOnAttachStateChangeListener(this)
                            item.onRender()
                            card.viewBinder?.accept(root, viewList)
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                        }
                    })
                }
            }

            val state = getItems()

            // attach runs only when the holder has both a root layout and a state consumer.
            if (root != null && state != null) {
                item.attach(root, state)
            }
        }

        open fun getExtraView(): View? {
            return null
        }

        open fun getTitleView(): TextView? {
            return null
        }

        open fun getRootLayout(): ViewGroup? {
            return null
        }

        open fun getAnchorContainer(): ViewGroup? {
            return null
        }

        open fun getClickView(): View? {
            return null
        }

        open fun getIconView(): ImageView? {
            return null
        }

        open fun getActionView(): TextView? {
            return null
        }

        open fun getDetailView(): ImageView? {
            return null
        }

        open fun getSubtitleView(): TextView? {
            return null
        }

    }
}
