/*
 * Inflates a fragment's view through a DataBinding tied to the view lifecycle, releases that
 * binding when the view is destroyed, and builds the ViewModel lazily, once per fragment instance.
 * onDestroyView checks isInitialized first, so it does nothing if inflation never happened.
 * getViewModel and viewModel return the same instance.
 */
package app.ui.binding3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.clean.app.BaseLoadingFragment
import app.clean.app.CoroutineViewModel
import com.y.nativecodec.NativeStringDecoder

/**
 * Fragment基类，负责DataBinding的绑定与释放，以及ViewModel的懒加载
 */
abstract class BaseBindingFragment<T : ViewDataBinding, VM : CoroutineViewModel> :
    BaseLoadingFragment() {
    companion object{
        @JvmField
        val TAG :String = NativeStringDecoder.decodeString(byteArrayOf(), 0x65)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ① 绑定binding
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // This uses the view lifecycle, not the fragment's, so bound LiveData stops being observed
        // when the view is destroyed, even if the fragment instance is kept and creates a new view
        // later.
        binding.lifecycleOwner = viewLifecycleOwner // 自动管理生命周期
        // ② 返回View
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::binding.isInitialized) {
            binding.unbind()  // ← 关键：显式释放
            binding.lifecycleOwner = null  // ← 额外保险
        }
    }

    //DataBinding布局
    lateinit var  binding: T

    //页面布局(需要绑定的布局)
    abstract fun getLayoutId(): Int

    //当前页面的ViewModel，首次使用时创建
    private val viewModelLazy: Lazy<VM> = lazy { createViewModel() }
    abstract fun createViewModel(): VM

    fun getViewModel(): VM {
        return viewModelLazy.value
    }

    /** [getViewModel], as the pages read it. */
    val viewModel: VM @JvmName("viewModelValue") get() = getViewModel()

}
