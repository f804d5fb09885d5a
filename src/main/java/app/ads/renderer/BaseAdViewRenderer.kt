/*
 * Builds and binds a native ad card view. A subclass supplies the root through getRoot and its
 * child views through the open properties, and createView fills each non-null one from the
 * CardModel, stores its id as an extra on the model and collects it. registerView then hands that
 * collection to the model's view binder, so createView must run first. showConsumer signals once
 * the parent is laid out, and setView keeps the finished view only softly.
 */
package app.ads.renderer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.clean.util.function.SingleConsumer
import app.image.loader.DelegatingImageLoader
import app.ui.cards.CardModel
import com.y.nativecodec.NativeStringDecoder
import java.lang.ref.SoftReference
import app.common.text.codec.strings.StringDecoder

abstract class BaseAdViewRenderer : ViewTarget {

    companion object {
        private val TAG: String = StringDecoder.decodeString(byteArrayOf(), 154)
    }

    /**
     * The soft reference lets the rendered view be reclaimed under memory pressure, after which
     * getView returns null.
     */
    private var viewRef: SoftReference<View>? = null
    /**
     * Filled by createView and read by registerView; it is cleared at the start of each createView
     * so views of an earlier card are not bound again.
     */
    private val registerViews: MutableList<View> = mutableListOf()
    override fun getView(): View? = viewRef?.get()

    abstract fun getRoot(context: Context, parent: ViewGroup, data: CardModel): View

    override fun showConsumer(v: ViewGroup, consumer: SingleConsumer<Boolean>) {
        // With a finished layout and none pending, readiness is reported at once; otherwise it
        // waits for the next layout change.
        if (ViewCompat.isLaidOut(v) && !v.isLayoutRequested)
            consumer.accept(true)
        else v.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener is removed first so the consumer fires only once, even if the
                // layout changes again.
                v.removeOnLayoutChangeListener(this)
                consumer.accept(true)
            }
        })
    }

    override fun registerView(activity: Context, root: ViewGroup, data: CardModel) {
        data.viewBinder?.accept(root, registerViews)
    }

    override fun createView(context: Context, parent: ViewGroup, data: CardModel): View {
        registerViews.clear()
        // The view properties are read only after getRoot returns, so a subclass can set them up
        // while building the root.
        val root = getRoot(context, parent, data)

        data.putExtra(StringDecoder.decodeString(byteArrayOf(), 187), layoutId)
        mediaContainer?.apply {
            registerViews.add(this)
            data.putExtra(StringDecoder.decodeString(byteArrayOf(), 132), id)
            removeAllViews()
            // A View can have only one parent, so the anchor is detached before adding it here;
            // this also removes every other child of that old parent.
            val p = data.anchorView.parent
            if (p is ViewGroup) p.removeAllViews()
            addView(data.anchorView)
        }
        titleView?.apply {
            registerViews.add(this)
            data.putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 104), id)
            text = data.title
        }
        descView?.apply {
            registerViews.add(this)
            data.putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 48), id)
            text = data.subtitle
        }
        actionButtonView?.apply {
            registerViews.add(this)
            data.putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 165), id)
            text = data.actionLabel
        }
        iconView?.apply {
            registerViews.add(this)
            data.putExtra(StringDecoder.decodeString(byteArrayOf(), 235), id)
            DelegatingImageLoader.getInstance().loadImage(this, data.imageUrl)
        }
        logoView?.apply {
            registerViews.add(this)
            data.putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 209), id)
            var bmp = data.thumbnail
            // A null or recycled bitmap leaves the logo's visibility as it was, since a recycled
            // bitmap cannot be drawn.
            if (bmp != null && !bmp.isRecycled) {
                visibility = View.VISIBLE
                setImageBitmap(bmp)
            }
        }
        markView?.apply {
            registerViews.add(this)
            data.putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 55), id)
            visibility = if (data.note == NativeStringDecoder.decodeString(byteArrayOf(), 187))
                View.VISIBLE else View.GONE
        }
        // The close view forwards clicks to the model's listener but is not added to
        // registerViews.
        closeView?.setOnClickListener { data.clickListener?.onClick(it) }
        return root
    }

    override fun setView(view: View) {
        viewRef = SoftReference(view)
    }

    open val layoutId: Int
        get() = 0

    open val mediaContainer: ViewGroup?
        get() = null

    open val titleView: TextView?
        get() = null

    open val descView: TextView?
        get() = null

    open val actionButtonView: TextView?
        get() = null

    open val iconView: ImageView?
        get() = null

    open val logoView: ImageView?
        get() = null

    open val markView: View?
        get() = null

    open val closeView: View?
        get() = null
}
