/*
 * Dialog fragment base that shows its data-bound layout in a FullScreenDialog. That dialog cannot
 * be cancelled, has a transparent background, is sized by getWidth and getHeight (full screen by
 * default), is placed by getGravity and is then handed to configureWindow. Subclasses do their
 * setup in initView, which runs after the binding is inflated. showForResult stores a new AdError2
 * as eventSubject and returns its Observable. emitEvent later pushes Int values to that subject's
 * emitter while it is still subscribed.
 */
package app.base.ui2

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.base.observe.event.AdError2
import app.core.base.observe.event.EventSubject

open class BaseDialogFragment<VB : ViewDataBinding>(
  @LayoutRes private val layoutId: Int,
) : AppCompatDialogFragment() {

  lateinit var mBinding: VB

  /** The binding under the name the subclasses use. */
  val binding: VB
    get() = mBinding

  private var eventSubject: EventSubject<Int>? = null

  private val mWidth = WindowManager.LayoutParams.MATCH_PARENT
  private val mHeight = WindowManager.LayoutParams.MATCH_PARENT

  open fun getWidth(): Int {
    return mWidth
  }

  open fun getHeight(): Int {
    return mHeight
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val activity = this.context
    return if (activity != null) {
      val dialog = FullScreenDialog(activity, theme).also {
        it.setCanceledOnTouchOutside(false)
        it.setCancelable(false)
      }
      // DialogFragment applies its own cancelable flag to the dialog, so it is cleared here as
      // well; back presses and outside touches then never dismiss the dialog.
      setCancelable(false)
      dialog
    } else {
      super.onCreateDialog(savedInstanceState)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    mBinding = DataBindingUtil.inflate<VB>(
      inflater,
      layoutId,
      container,
      false,
    ).also {
      // The fragment itself owns the binding, not its view lifecycle, so the binding is released
      // only in onDestroy.
      it.lifecycleOwner = this
    }
    return mBinding.root
  }


  override fun onDestroy() {
    super.onDestroy()
    mBinding.unbind()
    mBinding.lifecycleOwner = null
  }

  open fun getGravity(): Int = 0

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
  }

  open fun initView() {}

  open fun configureWindow(window: Window) {}

  inner class FullScreenDialog(
    context: Context,
    style: Int,
  ) : AppCompatDialog(context, style) {

    override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      this.window?.let { window ->
        window.setBackgroundDrawable(ColorDrawable(0))
        // The size hooks are read once, when the dialog is created; values they return later are
        // not applied.
        window.setLayout(getWidth(), getHeight())
        window.setClipToOutline(true)
        val gravity = getGravity()
        // 0 keeps the window's default gravity.
        if (gravity != 0) {
          window.setGravity(gravity)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Runs last, so any settings made here override those above.
        configureWindow(window)
      }
    }

    override fun onStart() {
      super.onStart()
      this.window?.let { window ->
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          val lp = window.attributes
          lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
          window.attributes = lp
        }
        // Reapplied on every start; zero decor padding lets the content reach the window edges.
        window.decorView.setPadding(0, 0, 0, 0)
      }
    }
  }

  /**
   * Shows this dialog through a new subject and returns what [emitEvent] emits while it is shown.
   */
  fun showForResult(manager: androidx.fragment.app.FragmentManager, tag: String?): io.reactivex.rxjava3.core.Observable<Int> {
    val subject = AdError2(this)
    eventSubject = subject
    return subject.showDialog(manager, tag, this)
  }

  open fun emitEvent(value: Int) {
    // Creating the subject here lets events be sent before showForResult, but a value only arrives
    // once a subscribed emitter exists; earlier values are dropped.
    if (eventSubject == null) {
      eventSubject = AdError2(this)
    }
    eventSubject?.let { subject ->
      val source = subject.source
      if (source != null) {
        val emitter = source.emitter
        // Only deliver while the emitter is still subscribed.
        if (emitter != null && !emitter.isDisposed) {
          emitter.observer.onNext(value)
        }
      }
    }
  }

}
