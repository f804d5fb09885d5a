/*
 * A top-anchored, undimmed dialog fragment loads content for a key into its container and reports
 * progress and the final outcome to one result consumer. Arguments carry a serializable
 * DialogParams that every read of params takes from the Bundle. onViewCreated decides whether to
 * load or dismiss at once, loadContent hands configureRequest and handleResult to the loader, and
 * handleResult reacts to each status. onDismiss sends a closing ViewState unless handleResult
 * already cleared the consumer, so the consumer normally hears the end only once.
 */
package app.ui.dialog.selection

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ads.container.ViewGroupAdContainer
import app.banner.load.LoaderManager
import app.base.lookup.LookupStrings
import app.base.ui.BaseBindingFragment
import app.clean.util.function.SingleConsumer
import app.crash.AppLog2
import app.crash.WindowStyler
import app.lifecycle.ActivityHost
import app.request.config.ActionItemDefaults
import app.request.config.RequestConfig
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import app.ui.banner.ImageBannerView
import app.ui.binding7.DialogLayoutBinding
import app.ui.cards.ViewState
import com.y.nativecodec.NativeStringDecoder
import kotlin.jvm.JvmStatic

/**
 * 弹窗Fragment
 * 职责：
 * 1. 管理弹窗UI显示
 * 2. 加载内容
 * 3. 关闭时回调结果
 */
class SelectionDialogFragment : BaseBindingFragment() {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decodeString("cWym",194)

        @JvmStatic
        fun create(key: String, cancelable: Boolean = true, callback: SingleConsumer<ActionItemDefaults>): SelectionDialogFragment {
            // Always passes closeable as false and uses cancelable for fullscreen too, so
            // create("k", true) shows the header and create("k", false) hides it and requires a
            // cached load.
            return newInstance(DialogParams(key, cancelable, false, cancelable), ResultAdapter(callback))
        }
        
        @JvmStatic
        fun newInstance(params: DialogParams, callback: SingleConsumer<ViewState<RequestConfig>>): SelectionDialogFragment {
            return SelectionDialogFragment().apply {
                // The params are stored under TAG; the params getter reads them back with the same
                // key, so both must stay in step.
                arguments = Bundle().apply { putSerializable(TAG, params) }
                // The callback lives only in a field, not in the arguments, so a fragment
                // recreated by the system has none and reports nothing.
                resultCallback = callback
            }
        }

        /** Makes the sheet for [DialogParams] and a result consumer, as [newInstance] does. */
        @JvmField
        val factory = Factory

        object Factory {
            /**
             * The cast is unchecked because of erasure: a consumer of another type is accepted
             * here and fails only when it first receives a ViewState.
             */
            @Suppress("UNCHECKED_CAST")
            fun create(params: DialogParams, callback: SingleConsumer<*>): SelectionDialogFragment =
                newInstance(params, callback as SingleConsumer<ViewState<RequestConfig>>)
        }

        
        /**
         * 确认按钮点击处理
         */
        private fun onConfirmClicked(fragment: SelectionDialogFragment, v: View) {
            // 日志
            AppLog2.logDebug(
                NativeStringDecoder.decodeString("vEvf",240), StringDecoder.decodeString("T+Du",94)
            )

            val params = fragment.params
            // Dialogs built by create() have closeable false, so this click closes only those
            // built through newInstance or Factory with closeable set.
            if (params.closeable) {
                fragment.setResultCode(-2)
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    class ResultAdapter(private val consumer: SingleConsumer<in ActionItemDefaults>) : SingleConsumer<ViewState<RequestConfig>> {
        override fun accept(result: ViewState<RequestConfig>) {
            // Only the status reaches the wrapped consumer; the RequestConfig and any action text
            // are dropped.
            consumer.accept(result.status)
        }
    }

    /**
     * 对话框参数
     */
    data class DialogParams(
        val key: String,
        val cancelable: Boolean,
        val closeable: Boolean,
        val fullscreen: Boolean
    ) : java.io.Serializable {
        /** UI标题 */
        var title: String? = null
        /** UI副标题 */
        var subtitle: String? = null
        /** 已显示标志 */
        var shown: Boolean = false

        /** Part of the sheet's fragment tag: the ad key. */
        val identifier: String get() = key

        /**
         * The key and the three flags are joined with decoded separators and closed by a
         * parenthesis.
         */
        override fun toString(): String {
            val sb = StringBuilder()
            sb.append(StringDecoder.decodeString("7t09",57))
            sb.append(key)
            sb.append(StringDecoder.decodeString("3GIv",25))
            sb.append(cancelable)
            sb.append(StringDecoder.decodeString("NFB1",246))
            sb.append(closeable)
            sb.append(NativeStringDecoder.decodeString("RFPc",113))
            sb.append(fullscreen)
            sb.append(')')
            return sb.toString()
        }
    }

    private lateinit var binding: DialogLayoutBinding
    /**
     * A getter rather than a cached field, so it throws if arguments were never set; fields
     * changed on the returned object, such as shown, are read back through this same lookup.
     */
    private val params: DialogParams get() = requireArguments().getSerializable(TAG) as DialogParams
    private var resultCallback: SingleConsumer<ViewState<RequestConfig>>? = null
    
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DialogLayoutBinding.inflate(inflater, container, false)
        
        // 控制header可见性
        if (params.fullscreen) {
            // The header is shown only for fullscreen params and is hidden again by handleResult
            // once content arrives.
            binding.header.visibility = View.VISIBLE
        } else {
            binding.header.visibility = View.GONE
        }
        
        return binding
    }

    /**
     * 获取背景Drawable
     */
    override fun getBackgroundDrawable(): android.graphics.drawable.Drawable {
        // The non-null assertion throws if the transparent colour cannot be resolved as a
        // drawable.
        return androidx.core.content.res.ResourcesCompat.getDrawable(
            resources,
            android.R.color.transparent,
            null
        )!!
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A dim of zero leaves the screen behind the dialog undarkened.
        dialog.window?.setDimAmount(0f)
        return dialog
    }

    /**
     * 对话框关闭时触发回调
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        
        // 在对话框关闭时调用 callback
        resultCallback?.let { callback ->
            val actionResult: String = if (params.shown) {
                // shown is true only after a FETCHED result, so the two strings tell a dismissal
                // after content appeared from one before it.
                StringDecoder.decodeString("6xUB", 218)
            } else {
                StringDecoder.decodeString("iv72", 149)
            }
            val key = params.key
            val requestConfig = RequestConfig(key)
            // The closing state always carries the DEFAULT status, whatever status the loader last
            // sent.
            val viewState = ViewState(requestConfig, ActionItemDefaults.DEFAULT, actionResult)
            callback.accept(viewState)
        }
        // Clearing the consumer keeps a second dismissal from reporting again.
        resultCallback = null
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // 启用全面屏适配
        dialog?.window?.let { window ->
            WindowStyler.setFullscreenImmersive(window)
        }
        
        // 加载广告内容
        val key = params.key
        val cancelable = params.cancelable
        AppLog2.logDebug(StringDecoder.decodeString("A2iq",31), StringBuilder().apply { TextBuilder.appendDecoded("DwDq", 16, this, key);append(StringDecoder.decodeString("Qi6b",65));append(cancelable) }.toString())
        // An empty key never loads: cleanedCheck stays false and the dialog dismisses at once.
        val shouldLoad = key.isNotEmpty()
        val cleanedCheck: Boolean
        if (!shouldLoad) {
            AppLog2.logDebug(NativeStringDecoder.decodeString("tDax",190), NativeStringDecoder.decodeString("JDnf",23))
            cleanedCheck = false
        } else if (!cancelable) {
            val loader = LoaderManager.getInstance()
            val hasCache = loader.hasCached(key)
            if (!hasCache) {
                AppLog2.logDebug(NativeStringDecoder.decodeString("bDt6",87), NativeStringDecoder.decodeString("iDET",40))
                // 尝试预加载缓存
                val loader2 = LoaderManager.getInstance()
                // With no cache the loader is asked to fetch for the next time, but this dialog
                // still dismisses now.
                loader2.isCachedOrLoad(key)
                cleanedCheck = false
            } else {
                cleanedCheck = shouldLoad
            }
        } else {
            cleanedCheck = shouldLoad
        }
        if (cleanedCheck) {
            loadContent(key)
        } else {
            // Every path that skips loading sets code -2 before dismissing, as the confirm button
            // does.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    
    /**
     * 设置监听器
     */
    private fun setupListeners() {
        // The button listener is attached only after a FETCHED result, so taps before content
        // appears do nothing.
        binding.confirmButton.setOnClickListener { v -> onConfirmClicked(this, v) }
    }
    
    /**
     * 加载广告内容
     */
    private fun loadContent(key: String) {
        val loader = LoaderManager.getInstance()
        // The binding's container view is wrapped so the loader can place the content into it.
        val container = ViewGroupAdContainer(binding.container)
        
        // init runs configureRequest on the request before loading, and onDone may fire several
        // times with successive statuses, each handled by handleResult.
        loader.loadWithInit(
            key,
            container,
            this,
            init = { configureRequest(this, it) },
            onDone = { result -> handleResult(this, result) }
        )
    }
    
    /**
     * 配置请求
     */
    private fun configureRequest(fragment: SelectionDialogFragment, request: RequestConfig) {
        // 设置图片观察者
        request.observer = ImageBannerView()

        val title = fragment.params.title
        val subtitle = fragment.params.subtitle

        // 标题和副标题都非空时才设置
        if (!title.isNullOrEmpty() && !subtitle.isNullOrEmpty()) {
            request.addHeader(title, subtitle)
        }
    }
    
    /**
     * 处理结果
     */
    private fun handleResult(fragment: SelectionDialogFragment, state: ViewState<RequestConfig>) {
        AppLog2.logDebug(StringDecoder.decodeString("V6LO",45), LookupStrings.label() + NativeStringDecoder.decodeString("Vbez",155) + state)

        val activity = fragment.activity
        // A missing activity still lets the result through; only a finishing or destroyed one
        // skips it and dismisses.
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
            fragment.dismissAllowingStateLoss()
            return
        }
        
        // The consumer sees every status before the dialog acts on it, including those that later
        // dismiss it.
        fragment.resultCallback?.accept(state)

        when (state.status) {
            ActionItemDefaults.SHOWING -> {
                // SHOWING clears the loading state only when the host implements ActivityHost.
                if (activity is ActivityHost) activity.setLoading(false)
            }
            ActionItemDefaults.FETCHED -> {
                fragment.binding.header.visibility = View.GONE
                // Setting shown changes which action string onDismiss sends later.
                fragment.params.shown = true  // 标记弹窗已显示
                fragment.setupListeners()
            }
            ActionItemDefaults.CANCELLED, ActionItemDefaults.FAILED -> {
                // The consumer is cleared before dismissing, so onDismiss does not follow the
                // CANCELLED or FAILED report with a second DEFAULT one.
                fragment.resultCallback = null
                fragment.dismissAllowingStateLoss()
            }
            else -> {}
        }
    }
    
    /**
     * 获取主题
     */
    override fun getTheme(): Int = com.android.rich.mean.battery.R.style.eu_
    
    /**
     * 获取重力
     */
    override fun getGravity(): Int = android.view.Gravity.TOP or android.view.Gravity.CENTER_HORIZONTAL
    
    /**
     * 获取状态栏颜色
     */
    override fun getStatusBarColor(): Int {
        // The status and navigation bar colours are both fixed to white.
        return android.graphics.Color.WHITE
    }
    
    /**
     * 获取导航栏颜色
     */
    override fun getNavigationBarColor(): Int {
        return android.graphics.Color.WHITE
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
