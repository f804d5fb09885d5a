/*
 * Shows a confirmation dialog that the user cannot dismiss by tapping outside it or pressing back.
 * createBinding inflates the layout and wires both buttons. onActivityCreated then attaches the
 * activity-scoped DialogViewModel, loads its data and makes links in the tip texts clickable.
 * Confirming only works once the checkbox is ticked; it reports RESULT_OK, saves the current time
 * and calls PluginProxy.onDestroy. Cancelling logs an event and reports -2. Both paths close
 * through dismissAllowingStateLoss.
 */
package app.ui.dialog3

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.ui.BaseBindingFragment
import app.ui.base2.AppHolder
import app.ui.base2.DisplayConfig
import app.config.session.PluginProxy
import app.binding.generated.AnalyticsLogger
import app.binding.generated.TimeTracker
import app.main.ui.databinding.DialogClearCacheBinding
import app.prefs3.PrefsStore
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import kotlin.math.roundToInt

/**
 * 清理缓存对话框
 *
 */
class ClearCacheDialog : BaseBindingFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): ClearCacheDialog {
            val args = Bundle()
            val dialog = ClearCacheDialog()
            dialog.arguments = args
            return dialog
        }

        /**
         * Only forwards the click; the checkbox rule is enforced in confirmClear.
         */
        private fun ClearCacheDialog.onConfirmClick(view: View) {
            // 确认清理
            confirmClear()
        }

        private fun ClearCacheDialog.onCancelClick(view: View) {
            // 取消清理
            AnalyticsLogger.logEvent(
                StringDecoder.decode(byteArrayOf(), 125),
                mapOf(StringDecoder.decode(byteArrayOf(), 152) to StringDecoder.decode(byteArrayOf(), 184))
            )
            // 返回取消结果
            setResult(-2)
            // Dismisses even after the host's state is saved, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
    }

    // ViewModel 用于管理数据
    private val viewModel: DialogViewModel by lazy {
        // Scoped to the activity, so fragments in the same activity share one instance.
        // NewInstanceFactory needs a no-argument constructor. It is first read in
        // onActivityCreated, when requireActivity succeeds.
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(DialogViewModel::class.java)
    }

    // Binding 实例
    private lateinit var binding: DialogClearCacheBinding

    /**
     * 获取对话框宽度
     *
     * @return 对话框宽度
     */
    override fun getDialogWidth(): Int {
        // For example, a screen 1080 pixels wide gives 928.8, which rounds to 929.
        return (DisplayConfig.getScreenWidth() * 0.86f).roundToInt()
    }

    /**
     * 创建布局
     *
     * @param inflater 布局填充器
     * @param container 容器
     * @return 绑定对象
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Inflated without attaching to the container and kept in the lateinit field, which
        // onActivityCreated reads later.
        binding = DialogClearCacheBinding.inflate(inflater, container, false)

        // 设置点击事件
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
        binding.cancelButton.setOnClickListener { onCancelClick(it) }

        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 设置 Binding 的 ViewModel
        binding.viewModel = viewModel

        // 加载数据
        viewModel.loadAll()

        // 设置文本链接点击
        binding.tipText.movementMethod = LinkMovementMethod.getInstance()
        // LinkMovementMethod makes link spans in both tip texts respond to taps.
        binding.tipTwoText.movementMethod = LinkMovementMethod.getInstance()

        val first = NativeStringDecoder.decode(byteArrayOf(), 153)
        val second = NativeStringDecoder.decode(byteArrayOf(), 99)
        TextBuilder.trace(byteArrayOf(), 109, second, first)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置为不可取消（必须确认或取消）
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 执行清理操作
     */
    private fun clearCache() {
        // 记录事件
        AnalyticsLogger.logEvent(
            NativeStringDecoder.decode(byteArrayOf(), 211),
            mapOf(
                NativeStringDecoder.decode(byteArrayOf(), 164) to StringDecoder.decode(byteArrayOf(), 130)
            )
        )

        // 设置结果
        setResult(Activity.RESULT_OK)

        // 记录时间
        val currentTime = System.currentTimeMillis()
        // The same timestamp goes to both the prefs store and TimeTracker, so the two values
        // agree.
        PrefsStore.getInstance().setLongFour(currentTime)
        TimeTracker.recordTime(currentTime)

        // 执行清理
        PluginProxy.onDestroy()

        // 关闭对话框
        dismissAllowingStateLoss()
    }

    /**
     * 确认清理
     */
    private fun confirmClear() {
        val checkBox = binding.confirmCheckBox

        // If the checkbox is not ticked, a short toast appears and the dialog stays open with no
        // result set.
        if (!checkBox.isChecked) {
            Toast.makeText(
                requireContext(),
                AppHolder.getText4(R.string.wex),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // Reached only when the checkbox is ticked.
        clearCache()
    }
}
