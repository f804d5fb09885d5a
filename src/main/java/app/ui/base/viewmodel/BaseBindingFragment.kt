/*
 * Data-binding layer over BaseDialogFragment: createView inflates getLayoutId2 into binding, and
 * onCreateView then sets the view lifecycle owner and starts observing the view model. The result
 * LiveData drives the shared message dialog, and a true loading value finishes the host activity.
 * onDestroyView unbinds and clears the owner so the binding does not hold on to the destroyed
 * view.
 */
package app.ui.base.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.base.BaseDialogFragment
import com.y.nativecodec.StringDecryptor

abstract class BaseBindingFragment<T : ViewDataBinding, VM : BaseViewModel2> :
    BaseDialogFragment() {


    override fun clearViewCache() {
    }

    lateinit var binding: T

    abstract fun getLayoutId2(): Int

    val viewModel by lazy { createViewModel() }
    abstract fun createViewModel(): VM

    /**
     * binding is assigned here and its root is returned as the fragment's view.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId2(), container, false)
        return binding.root
    }

    /**
     * This class takes its layout from getLayoutId2 instead.
     */
    override fun getLayoutId(): Int {
        return 0
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is read after super returns, which relies on super having called createView;
        // otherwise the lateinit read throws.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            binding.lifecycleOwner = viewLifecycleOwner
            observeViewModel()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Checked because binding is lateinit and reading it while unassigned would throw.
        if (::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }

    open fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop with the view and are registered
        // again each time onCreateView runs.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                activity?.let {
                    it.finish()
                }
            }
        }
        viewModel.result.observe(viewLifecycleOwner) {
            // An enabled record shows the dialog with its label as the message; otherwise the
            // dialog is dismissed if it is showing.
            if (it.enabled) {
                showDialog(it.label)
            } else {
                dismissDialog()
            }
        }
    }


    companion object {
        @JvmField
        val TAG = StringDecryptor.decrypt(byteArrayOf(), 9)
    }
}
