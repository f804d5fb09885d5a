/*
 * Shows a full-screen white dialog with a toolbar, whose content is a child fragment built by
 * Navigator. createBinding must have run before onActivityCreated, because that method uses the
 * lateinit binding. onActivityCreated then styles the window, reads title, category and subtitle
 * from the arguments, sets the toolbar, and adds the child to the container. The toolbar's
 * navigation button dismisses the dialog, and onDismiss then calls notifyDismiss.
 */
package app.settings.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.base.ui.BaseBindingFragment
import app.ui.binding7.DetailViewModel as ActivityViewModel
import app.crash.WindowStyler
import app.ui.webcontainer.Navigator
import app.common.text.codec.strings.StringDecoder
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import kotlin.jvm.JvmField

/**
 * 弹窗 Fragment：用 Toolbar 展示标题，返回按钮关闭弹窗，
 * 并把 [Navigator] 创建的子 Fragment 加入容器。
 *
 * 从 arguments（Bundle）读取：
 *   - 标题   → [title]
 *   - 分类   → [category]
 *   - 副标题 → [subtitle]
 */
open class OptionsDialogFragment : BaseBindingFragment() {

    /**
     * Assigned in createBinding; reading it before that throws, so everything in onActivityCreated
     * relies on createBinding having already run.
     */
    private lateinit var binding: ActivityViewModel

    @JvmField
    var title = ""
    @JvmField
    var category = ""
    @JvmField
    var subtitle: String? = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ActivityViewModel.inflate(inflater, container, false)
        return binding
    }

    override fun getBackgroundDrawable(): Drawable {
        // The !! throws if the white colour resource cannot be returned as a drawable.
        return ResourcesCompat.getDrawable(resources, android.R.color.white, null)!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Styling is skipped when the fragment has no dialog or the dialog has no window.
        dialog?.window?.let { WindowStyler.makeFullscreen(it) }

        // 提取传入参数
        title = arguments?.getString(StringDecoder.decode(byteArrayOf(), 44), "").toString()
        // The "" default applies only when the Bundle is present but lacks the key.
        category = arguments?.getString(StringDecoder.decode(byteArrayOf(), 145), "").toString()
        subtitle = arguments?.getString(NativeStringDecoder.decode(byteArrayOf(), 95), "").toString()

        // 设置 Toolbar 标题、返回按钮关闭弹窗
        binding.toolbar.run {
            // The labelled this is needed because, inside run, a bare title would resolve to the
            // Toolbar's own title property.
            setTitle(this@OptionsDialogFragment.title)
            setNavigationOnClickListener { this@OptionsDialogFragment.dismiss() }
        }

        // 通过 Navigator 创建子 Fragment，传入分类、标题与副标题
        val childFragment = Navigator.createFragment(requireContext(), Navigator.NavRequest(category,
            title,
            footer = subtitle ?: ""
        ))
        // Using childFragmentManager ties the child's lifecycle to this dialog; commit schedules
        // the add rather than performing it immediately.
        childFragmentManager.beginTransaction()
            .apply {
                // 添加到容器
                add(binding.container.id, childFragment, StringDecoder.decode(byteArrayOf(), 0))
                commit()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling on every dismissal, including the one triggered
        // by the toolbar's navigation button.
        notifyDismiss(1)
    }

    override fun getTheme(): Int = R.style.eu_

    // 宽度/高度均为 -1（MATCH_PARENT）
    override fun getDialogWidth(): Int = -1
    override fun getDialogHeight(): Int = -1

    override val screenId: Int get() = 49

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 137)

        /**
         * Returns a fresh instance with no arguments; the Bundle that the fields are read from is
         * left for the caller to set.
         */
        @JvmStatic
        fun create(): OptionsDialogFragment = OptionsDialogFragment()
    }
}
