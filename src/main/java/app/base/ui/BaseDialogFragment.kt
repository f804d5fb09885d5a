/*
 * Base class for dialog fragments whose content comes from a data binding and whose result reaches
 * callers as an Rx stream. `onCreateDialog` builds a `BaseDialog`, which sizes and styles its
 * window from the fragment's open properties. `createContentView` keeps the binding the subclass
 * inflates, and after the activity is created the binding gets this fragment as lifecycle owner on
 * the next frame, followed by `onAfterBind`. `observe` shows the dialog through a lazily created
 * presenter and returns that presenter's `Observable`, and `bindItem` pushes results through the
 * same presenter.
 */
package app.base.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.base2.CoreDialogFragment
import app.ui.base2.DisplayConfig
import app.ui.view.drawable.RoundRectDrawable
import app.storage.util.DensityUtils
import io.reactivex.rxjava3.core.Observable
import kotlin.math.roundToInt

abstract class BaseDialogFragment<T : Any> : CoreDialogFragment() {

    private var binding: ViewDataBinding? = null
    // Width-to-height ratio of the dialog; 0 keeps the default height
    private var widthRatio: Float = 0f
    // A negative elevation leaves the window's elevation untouched
    private val defaultElevation = -1
    private val defaultHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * Screen width minus 72dp, for example 1080 − 216 = 864 px at density 3; without a context it
     * subtracts a raw 72 px instead.
     */
    open val dialogWidth: Int
        get() = DisplayConfig.screenWidth - (context?.let { DensityUtils.dpToPx(it, 72) } ?: 72)
    private var presenter: FragmentResultObservable<T>? = null

    /**
     * Lazy, so it is built on first use, when a context is normally attached; the 8dp corner
     * radius is only applied if the context is non-null.
     */
    private val defaultBackgroundDrawable: Drawable by lazy {
        RoundRectDrawable(context, Color.WHITE).apply {
            this@BaseDialogFragment.context?.let {
                cornerRadius = DensityUtils.dpToPx(it, 8).toFloat()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 lets `DialogFragment` choose the theme for this style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    /**
     * `theme` here is the value that `setStyle` in `onCreate` resolved.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BaseDialog(context, theme)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Deferring to the next frame lets the binding attach its lifecycle owner only after the
        // view is in place.
        bindOnNextFrame()
    }

    open val backgroundDrawable: Drawable
        get() = defaultBackgroundDrawable

    open val gravity: Int
        get() = 0

    open val wrapHeight: Int
        get() = defaultHeight

    open val elevation: Int
        get() = defaultElevation

    open fun configureWindow(window: Window) {}

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding?

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a field so the frame callback and `onDestroyView` can reach it; a
        // null binding yields no content view.
        binding = createBinding(inflater, container)
        return binding?.root
    }

    open fun onAfterBind() {}

    /**
     * Inner class, so window setup reads the fragment's overridable properties.
     */
    inner class BaseDialog(context: Context?, theme: Int) : AppCompatDialog(context, theme) {

        override fun onStart() {
            super.onStart()
            // Clearing decor padding on every start makes the content fill the width set in
            // `onCreate`.
            window?.decorView?.setPadding(0, 0, 0, 0)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val window = window
            if (window != null) {
                window.setBackgroundDrawable(backgroundDrawable)
                val width = dialogWidth
                val height = wrapHeight
                // With width 864 and ratio 1.5 the height is 576; a ratio of 0 or a non-positive
                // width uses `wrapHeight` instead.
                window.setLayout(
                    width,
                    if (widthRatio > 0f && width > 0) (width / widthRatio).roundToInt() else height
                )
                window.setClipToOutline(true)
                if (elevation >= 0) window.decorView.elevation = elevation.toFloat()
                // A gravity of 0 keeps the window's default placement.
                if (gravity != 0) window.setGravity(gravity)
                // Called last, so subclass changes override the settings above.
                configureWindow(window)
            }
        }
    }

    /**
     * Unlike `onDestroyView`, this also drops the field, so the binding cannot be reused
     * afterwards.
     */
    fun unbindBinding() {
        binding?.unbind()
        binding?.lifecycleOwner = null
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.apply {
            unbind()
            lifecycleOwner = null
        }
    }

    fun getWidthRatio(): Float = widthRatio

    /**
     * Only takes effect if set before the dialog's `onCreate` sizes the window.
     */
    fun setWidthRatio(ratio: Float) {
        widthRatio = ratio
    }

    /**
     * Creates the presenter once and caches it, so `observe` and `bindItem` share one instance.
     */
    private fun ensurePresenter(): FragmentResultObservable<T>? =
        presenter ?: createPresenter().also { presenter = it }

    /**
     * Setting the fragment as lifecycle owner lets lifecycle-aware bindings update; `onAfterBind`
     * runs only after that.
     */
    private fun bindLifecycleOwner(fragment: BaseDialogFragment<T>, frameTimeNanos: Long) {
        fragment.binding?.apply {
            lifecycleOwner = fragment
        }
        fragment.onAfterBind()
    }

    /**
     * Posts a one-shot callback to the calling thread's `Choreographer`.
     */
    fun bindOnNextFrame() {
        Choreographer.getInstance().postFrameCallback { frameTimeNanos: Long ->
            bindLifecycleOwner(this, frameTimeNanos)
        }
    }

    fun observe(fragmentManager: FragmentManager, tag: String?): Observable<T> {
        return ensurePresenter()!!.showDialog(fragmentManager, tag, this)
    }

    abstract fun createPresenter(): FragmentResultObservable<T>

    open fun bindItem(item: T?) {
        // Rx carries no null: a null item is not emitted.
        item?.let { ensurePresenter()?.emitResult(it) }
    }

}
