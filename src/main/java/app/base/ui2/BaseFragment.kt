/*
 * Fragment base that inflates the data-bound layout given by layoutId, ties it to the view
 * lifecycle and calls initView once the view exists. The view model is built by createViewModel on
 * first access. On pause and resume, an object held in resumeTarget gets pause or resume with this
 * fragment if it is a ResumeTarget.
 */
package app.base.ui2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicReference
import app.web.viewmodel.BaseViewModel
import app.core.base.observe.lifecycle.ResumeTarget

abstract class BaseFragment<VB : ViewDataBinding, VM : BaseViewModel>(
  @LayoutRes private val layoutId: Int,
) : Fragment() {

  private var hasResumed: Boolean = false
  lateinit var mBinding: VB
  /**
   * Public, so callers can set the object that receives pause and resume.
   */
  var resumeTarget: AtomicReference<Any> = AtomicReference()

  val viewModel: VM by lazy {
    createViewModel()
  }

  /** The view model, the same as [viewModel]. */
  val mViewModel: VM
    get() = viewModel

  /** The view's binding, the same as [mBinding]. */
  val binding: VB
    get() = mBinding

  /** The view's binding as the binding class [T] of the layout. */
  @Suppress("UNCHECKED_CAST")
  fun <T : ViewDataBinding> binding(): T = mBinding as T

  override fun onAttach(context: Context) {
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    mBinding = DataBindingUtil.inflate<VB>(
      inflater,
      layoutId,
      container,
      false,
    ).also {
      // Using the view lifecycle stops binding observers when the view is destroyed, even if the
      // fragment itself lives on.
      it.lifecycleOwner = viewLifecycleOwner
    }
    return mBinding.root
  }

  abstract fun createViewModel(): VM

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
  }

  abstract fun initView()


  override fun onPause() {
    super.onPause()
    resumeTarget?.get()?.let {
      if (it is ResumeTarget) {
        it.pause(this)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Records only that a first resume has happened.
    if (!hasResumed) {
      hasResumed = true
    }
    resumeTarget?.get()?.let {
      if (it is ResumeTarget) {
        it.resume(this)
      }
    }
  }
}
