/*
 * Sets an activity's content view through DataBinding and releases that binding on destroy. It
 * also builds the ViewModel lazily, so createViewModel runs once, on the first read of
 * getViewModel or viewModel, and both return that instance.
 */
package app.ui.binding3

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.clean.app.BaseActivity
import app.clean.app.CoroutineViewModel

/**
 * Activity基类，负责DataBinding的绑定与释放，以及ViewModel的懒加载
 */
abstract class BaseBindingActivity<T : ViewDataBinding, VM : CoroutineViewModel> : BaseActivity() {

    //DataBinding布局
    lateinit var binding: T

    /**
     * Must run before anything reads binding, which is lateinit and throws until it is assigned
     * here.
     */
    override fun initLayout() {
        // ① 绑定binding
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this // 自动管理生命周期
    }


    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()  // 释放所有关联关系
        binding.lifecycleOwner = null
    }

    //页面布局(需要绑定的布局)
    abstract fun getLayoutId(): Int

    //当前页面的ViewModel，首次使用时创建
    private val viewModelLazy: Lazy<VM> = lazy { createViewModel() }
    abstract fun createViewModel(): VM

    fun getViewModel(): VM {
        return viewModelLazy.value
    }

    /** The same as [getViewModel], as a property for Kotlin callers. */
    val viewModel: VM
        @JvmName("viewModel") get() = viewModelLazy.value

}
