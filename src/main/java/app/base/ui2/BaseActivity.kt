/*
 * Base activity that lays its window out edge to edge behind a transparent status bar. It inflates
 * the data-bound layout given by layoutId into binding, then hands over to the subclass's
 * initViews. getResources checks the "isUseSysFont" entry of ServiceRegistry and, when it is
 * false, returns resources with the font scale pinned to 1. On pause and resume, an object held in
 * resumeTarget gets pause or resume with this activity, but only if it is a ResumeTarget.
 */
package app.base.ui2

import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.util.concurrent.atomic.AtomicReference
import app.router.privacy.registry.ServiceRegistry
import app.web.viewmodel.BaseViewModel
import app.core.base.observe.lifecycle.ResumeTarget

abstract class BaseActivity<VB : ViewDataBinding, VM : BaseViewModel>(
  @LayoutRes private val layoutId: Int,
) : AppCompatActivity() {

  lateinit var binding: VB
  private var isFinishHandled: Boolean = false
  private var resumeTarget: AtomicReference<Any> = AtomicReference()

  /**
   * Built by createViewModel on first access, not during onCreate.
   */
  private val viewModel: VM by lazy {
    createViewModel()
  }

  override fun getResources(): Resources {
    // A missing entry counts as true and keeps the system resources; a stored value that is not a
    // Boolean makes the cast throw.
    val isUseSysFont = ServiceRegistry.get("isUseSysFont") as Boolean? ?: true
    if (isUseSysFont) {
      return super.getResources()
    } else {
      val res = createConfigurationContext(super.getResources().configuration).resources
      // With fontScale 1, a density of 3.0 gives a scaledDensity of 3.0, so sp sizes render like
      // dp and ignore the user's font size setting.
      res.configuration.fontScale = 1f
      res.displayMetrics.scaledDensity = res.displayMetrics.density * res.configuration.fontScale
      return res
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    with(window) {
      statusBarColor = Color.TRANSPARENT
      decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val lp = attributes
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        attributes = lp
      }
    }

    super.onCreate(savedInstanceState)
    // binding is assigned before initViews so subclasses can already use it there.
    binding = DataBindingUtil.setContentView<VB>(this, layoutId)
    initViews(savedInstanceState)
  }

  abstract fun createViewModel(): VM

  abstract fun initViews(savedInstanceState: Bundle?)

  override fun onPause() {
    super.onPause()
    resumeTarget?.get()?.let {
      if (it is ResumeTarget) {
        it.pause(this)
      }
    }
    if (isFinishing && !isFinishHandled) {
      isFinishHandled = true
    }
  }


  override fun onResume() {
    super.onResume()
    resumeTarget?.get()?.let {
      if (it is ResumeTarget) {
        it.resume(this)
      }
    }
  }
}
