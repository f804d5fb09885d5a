/*
 * Shows an action sheet whose content is a SimpleBannerView that LoaderManager loads into the
 * layout's container, keyed by the name given to create. Callers build it through create, which
 * stores that name and a result callback in fields on the new instance. Each state the loader
 * reports is logged, and its status is passed to the callback. A status with ordinal 4, 6 or 7
 * also closes the host. The close button reports ACTION_3 and then closes the host too.
 */
package app.fragment.route

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.banner.SimpleBannerView
import app.banner.load.LoaderManager
import app.ads.container.wrapGroup
import app.ui.cards.ViewState
import app.request.config.ActionItemDefaults
import app.clean.util.function.SingleConsumer
import app.store.TagLogger
import app.page.screen.binding.ContentBinding
import app.ui.common.text.res.AppStrings
import app.ui.base2.BaseActivity
import app.ui.base2.BindingFragment
import app.core.text.codec.TextDecoder

/**
 * 通过 [LoaderManager] 在容器中加载 [SimpleBannerView]，并把 [ViewState] 中的操作回调给调用方；
 * 部分操作会关闭宿主页面。
 */
class ActionSheetFragment : BindingFragment<ContentBinding>() {
    companion object {
        private val tag = AppStrings.SheetTag

        //获取页面唯一标识
        fun getTag() = tag

        /**
         * 通过结果回调构建标准的 action sheet。
         */
        @JvmStatic
        fun create(BuildConfigName: String, callback: SingleConsumer<ActionItemDefaults?>): ActionSheetFragment {
            // The arguments bundle stays empty, so the name and the callback live only in fields
            // of this instance.
            val BuildConfigArgs = Bundle()
            val fragment = ActionSheetFragment()
            fragment.arguments = BuildConfigArgs
            fragment.titlePlaceholder = BuildConfigName
            fragment.resultCallback = callback
            return fragment
        }

        private fun onActionSelected(fragment: ActionSheetFragment, state: ViewState<*>?) {
            TagLogger.getLogger().log(TextDecoder.decode(byteArrayOf(), 161) + state)
            // The callback runs before any finishHost call, so the caller receives the status even
            // for actions that close the host.
            fragment.resultCallback.accept(state!!.status)
            // 按操作枚举的序号分支：序号 4、6、7 的操作会关闭宿主页面
            when (state.status.ordinal) {
                4 -> fragment.finishHost()
                6, 7 -> fragment.finishHost()

                else -> {
                }
            }
        }

        private fun ignoreAction(action: ActionItemDefaults?) {
            // 默认空实现，避免还未设置回调时崩溃。
        }
    }

    private var titlePlaceholder: String = ""

    /**
     * create replaces this default with the caller's consumer, and the name field likewise starts
     * empty until create sets it.
     */
    private var resultCallback: SingleConsumer<ActionItemDefaults?> =
        SingleConsumer<ActionItemDefaults?> { action: ActionItemDefaults? -> ignoreAction(action) }

    /**
     * A BaseActivity host is closed through exitActivity and any other activity is finished
     * directly. If the fragment has no activity, neither branch does anything.
     */
    private fun finishHost() {
        val baseActivity = activity as? BaseActivity
        baseActivity?.exitActivity()
        if (baseActivity == null) {
            activity?.finish()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ContentBinding {
        val binding = ContentBinding.inflate(inflater, container, false)
        // The click sends ACTION_3 to the callback before closing the host, so the caller gets a
        // result even when the user dismisses the sheet.
        binding.closeButton.setOnClickListener { v ->
            resultCallback.accept(ActionItemDefaults.ACTION_3)
            finishHost()
        }
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loader = LoaderManager.getInstance()
        // titlePlaceholder must already be set by create. The view lifecycle owner is passed along
        // with the wrapped container, and each state the loader reports is handed back to
        // onActionSelected together with this fragment.
        loader.loadWithSize(
            titlePlaceholder,
            wrapGroup(binding.container),
            viewLifecycleOwner,
            SimpleBannerView()
        ) { state -> onActionSelected(this, state) }
    }
}
