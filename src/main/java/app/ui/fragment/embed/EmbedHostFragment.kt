/*
 * Hosts a child fragment chosen by the subclass through fragmentTag. When the base class delivers
 * onCallbackReceived, it shows the loading view and asks the activity-scoped
 * FragmentLoaderViewModel for the fragment. The view model's callback then either places the
 * fragment into fragmentContainer through childFragmentManager, or shows the empty view with the
 * result's message. The visibility of extraView is set once, during inflation, from
 * isEmptyViewVisible.
 */
package app.ui.fragment.embed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.base2.BindingFragment
import app.clean.util.function.StatusValue
import app.main.ui.binding.BackgroundExecutor
import app.crash.AppLog2
import app.crash.FragmentNavigator
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

/**
 * 抽象Fragment容器，按标识符加载目标Fragment
 *
 * 通过ViewModel加载Fragment，
 * 并在成功获取后将其添加到子Fragment管理器中展示。
 */
abstract class EmbedHostFragment : BindingFragment<BackgroundExecutor>() {

    companion object {
        @JvmField
        val TAG = StringDecoder.decodeString(byteArrayOf(),178)
    }

    /**
     * Scoped to the activity, so every host in the same activity shares one loader. It is created
     * on first access, which needs the fragment to be attached, since requireActivity throws
     * otherwise.
     */
    private val viewModel: FragmentLoaderViewModel by lazy {
        ViewModelProvider(requireActivity())[FragmentLoaderViewModel::class.java]
    }

    /**
     * 抽象属性：需要加载的目标Fragment标识符
     */
    abstract val fragmentTag: String

    /**
     * 显示加载视图
     */
    private fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    /**
     * 隐藏加载视图
     */
    private fun hideLoading() {
        binding.loadingView.visibility = View.GONE
    }

    /**
     * 处理加载结果，更新UI显示状态
     *
     * @param result 加载操作的结果值，包含状态码、消息和数据
     */
    private fun applyResult(result: StatusValue<Fragment>) {
        // Success is judged only by a non-null payload, not by any status code, and the loading
        // view is hidden on both branches.
        val fragment = result.payload
        if (fragment != null) {
            hideLoading()
            FragmentNavigator
                .showFragment(childFragmentManager, fragment, binding.fragmentContainer.id)
        } else {
            hideLoading()
            binding.emptyView.visibility = View.VISIBLE
            // A null message becomes empty text rather than the word "null".
            binding.emptyText.text = result.message ?: ""
        }
    }

    /**
     * 启动Fragment加载流程
     *
     * 显示加载视图后，通过ViewModel加载目标Fragment，
     * 加载完成后会回调applyResult方法处理结果。
     */
    private fun loadFragment() {
        AppLog2.logDebug(
            StringDecoder.decodeString(byteArrayOf(),250),
            NativeStringDecoder.decodeString(byteArrayOf(),66) + fragmentTag
        )
        showLoading()
        // For the reserved identifier the result can arrive before this call returns; otherwise it
        // arrives later, from a coroutine.
        viewModel.loadFragment(requireActivity(), fragmentTag) { applyResult(it) }
    }

    /**
     * 父类回调时启动加载流程
     */
    override fun onCallbackReceived() {
        super.onCallbackReceived()
        // Each callback starts a new load after the base class behaviour has run.
        loadFragment()
    }

    /**
     * 实现父类的抽象方法，用于创建绑定视图
     *
     * @param inflater 布局加载器
     * @param container 父容器
     * @return 绑定好的BackgroundExecutor对象
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BackgroundExecutor {
        val binding = BackgroundExecutor.inflate(inflater, container, false)

        // Read only here, so overriding isEmptyViewVisible affects a view only at the moment it is
        // inflated.
        if (isEmptyViewVisible) {
            binding.extraView.visibility = View.VISIBLE
        } else {
            binding.extraView.visibility = View.GONE
        }
        return binding
    }

    /**
     * extraView是否可见
     */
    open val isEmptyViewVisible: Boolean
        get() = false

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
