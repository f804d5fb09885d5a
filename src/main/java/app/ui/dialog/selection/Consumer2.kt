/*
 * Builds SelectionDialogFragment.DialogParams from an adPose and flags, creates the fragment
 * through SelectionDialogFragment.factory, and shows it on the given FragmentManager under a tag
 * made of a decoded prefix plus the params' identifier. Results reach the caller either raw as
 * ViewState<RequestConfig?> through showSheet or converted by ResultAdapter into
 * ActionItemDefaults through showWithCallback. isPending and putOrRemoveCallback work on
 * LoaderManager.instance, keyed by the same adPose strings, and show nothing. showOnce skips the
 * dialog entirely for members.
 */
package app.ui.dialog.selection

import androidx.fragment.app.FragmentManager
import app.ads.splash2.AdEligibility
import app.banner.load.LoaderManager
import app.clean.util.function.SingleConsumer
import app.request.config.ActionItemDefaults
import app.request.config.RequestConfig
import app.ui.cards.ViewState
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

object Consumer2 {

    @JvmField
    val TAG: String = StringDecoder.decodeString(byteArrayOf(), 241)

    var enabled: Boolean = false

    /**
     * 通用入口：创建并展示弹层，结果通过 resultConsumer 回调。
     * 对话框标签由固定前缀加 identifier 组成。
     */
    fun showSheet(
        dialogParams: SelectionDialogFragment.DialogParams,
        fm: FragmentManager, resultConsumer: SingleConsumer<ViewState<RequestConfig?>?>
    ) {
        // The consumer is handed to the fragment, so it is called from the dialog rather than from
        // this method.
        val f = SelectionDialogFragment.factory.create(
            dialogParams,
            resultConsumer
        )
        // The identifier is appended to the prefix, so sheets with different identifiers get
        // different fragment tags on the same manager.
        val tag = NativeStringDecoder.decodeString(byteArrayOf(), 13) + dialogParams.identifier
        f.show(fm, tag)
    }

    /**
     * 是否已有可用的配置缓存。
     */
    fun isPending(adPose: String): Boolean {
        // Only reads the cache state for adPose and starts no loading.
        return LoaderManager.instance.hasCached(adPose)
    }

    /**
     * 注册结果回调，或直接触发配置准备。
     * - 非空：通过给定回调返回结果
     * - 空：直接触发加载
     * 对于结果的处理与对于是否会显示是分离, 有可能有的地方要用到结果,有的地方是不需要做任何处理的
     */
    fun putOrRemoveCallback(
        adPose: String,
        callback: SingleConsumer<ViewState<RequestConfig>>? = null,
    ) {
        // With a callback, the result comes from queryCache. Without one, the value returned by
        // isCachedOrLoad is ignored, so the caller gets no result back.
        if (callback != null) {
            LoaderManager.instance.queryCache(adPose, callback as SingleConsumer<ViewState<RequestConfig>>)
        } else {
            LoaderManager.instance.isCachedOrLoad(adPose)
        }
    }

    /**
     * 展示弹层，isBold 同时用作第二、第四个参数。
     */
    fun showByTag(
        adPose: String,
        fm: FragmentManager,
        isBold: Boolean = true,
        resultConsumer: SingleConsumer<ViewState<RequestConfig?>?>,
    ) {
        // The third argument is always false in every builder here, and isBold fills both the
        // second and fourth slots.
        val dialogParams = SelectionDialogFragment.DialogParams(
            adPose,
            isBold,
            false,
            isBold
        )
        showSheet(dialogParams, fm, resultConsumer)
    }

    /**
     * 展示弹层，结果经 ResultAdapter 转换后回调。
     */
    fun showLater(
        adPose: String,
        fm: FragmentManager,
        isBold: Boolean = true ,
        result: SingleConsumer<ActionItemDefaults?>
    ) {
        val dialogParams = SelectionDialogFragment.DialogParams(
            adPose,
            isBold,
            false,
            isBold
        )
        showWithCallback(dialogParams, fm, result)
    }

    /**
     * 会员直接回调默认结果，否则展示弹层。
     */
    fun showOnce(
        adPose: String,
        fm: FragmentManager,
        isBold: Boolean = true ,
        resultConsumer: SingleConsumer<ActionItemDefaults?>
    ) {
        // Members get ActionItemDefaults.DEFAULT at once; no fragment is created or shown.
        if (AdEligibility.isMember()) {
            resultConsumer.accept(ActionItemDefaults.DEFAULT)
            return
        }
        val dialogParams = SelectionDialogFragment.DialogParams(
            adPose,
            isBold,
            false,
            isBold
        )
        showWithCallback(dialogParams, fm, resultConsumer)
    }

    /**
     * 展示弹层，第二、第四个参数分别由 isBold 与 autoClose 指定。
     */
    fun showWithFlags (
        adPose: String,
        fm: FragmentManager,
        isBold: Boolean = true,
        autoClose: Boolean = true,
        resultConsumer: SingleConsumer<ViewState<RequestConfig?>?>,
    ) {
        // Unlike showByTag, the fourth argument comes from autoClose, so it can differ from
        // isBold.
        val dialogParams = SelectionDialogFragment.DialogParams(
            adPose,
            isBold,
            false,
            autoClose
        )
        showSheet(dialogParams, fm, resultConsumer)
    }

    fun showWithCallback(
        dialogParams: SelectionDialogFragment.DialogParams,
        fm: FragmentManager,
        resultConsumer: SingleConsumer<ActionItemDefaults?>,
    ) {
        // Wrapping the consumer in ResultAdapter lets ActionItemDefaults callers use the same
        // factory as showSheet.
        val f = SelectionDialogFragment.factory
            .create(
                dialogParams,
                SelectionDialogFragment.ResultAdapter(resultConsumer)
            )
        // Unlike showSheet, this prefix comes from StringDecoder rather than NativeStringDecoder,
        // with a different numeric argument.
        val tag = StringDecoder.decodeString(byteArrayOf(), 207) + dialogParams.identifier
        f.show(fm, tag)
    }
}
