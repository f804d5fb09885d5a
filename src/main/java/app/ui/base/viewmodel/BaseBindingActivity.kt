/*
 * Data-binding layer over BaseContentFragment: setContentLayout binds the layout, makes this the
 * lifecycle owner and then starts observing the view model, which createViewModel builds on first
 * access. onDestroy unbinds.
 */
package app.ui.base.viewmodel

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.base.BaseContentFragment
import com.y.nativecodec.StringDecryptor

abstract class BaseBindingActivity<T : ViewDataBinding, VM : BaseViewModel2> :
    BaseContentFragment() {

    override fun clearViewCache() {
    }

    lateinit var binding: T

    val viewModel by lazy { createViewModel() }

    abstract fun createViewModel(): VM

    override fun setContentLayout() {
        // binding is assigned only here, so onDestroy's unbind needs setContentLayout to have run,
        // or the lateinit read throws.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }


    open fun observeViewModel() {
        // A true loading value ends the screen through exitActivity.
        viewModel.loading.observe(this) {
            if (it) {
                exitActivity()
            }
        }
    }


    companion object {
        @JvmField
        val TAG = StringDecryptor.decrypt(byteArrayOf(), 130)
    }
}
