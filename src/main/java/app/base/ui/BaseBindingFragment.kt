package app.base.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Dialog base for data-binding dialogs: the subclass makes the binding (through any one of
 * createBinding / createView / onCreateBinding / getViewBinding), the base sizes and styles the
 * window and hands the result code to the fragment manager when the dialog goes away.
 */
open class BaseBindingFragment : AppCompatDialogFragment() {

    private var binding: ViewDataBinding? = null
    private val viewCache = SparseArray<View>()
    private var resultCode = 0
    private var resultDelivered = false

    open val screenId: Int
        get() = 0

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    open fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? =
        createBinding(inflater, container)

    open fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? =
        createView(inflater, container)

    open fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? =
        onCreateBinding(inflater, container)

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /** Upper bound of the dialog height; 0 leaves the height as it is. */
    open fun getMaxHeight(): Int = 0

    /** Window animation style; 0 keeps the theme's. */
    open fun getStyleId(): Int = 0

    open fun getGravity(): Int = 0

    /** 0 keeps the window's status bar color. */
    open fun getStatusBarColor(): Int = 0

    /** 0 keeps the window's navigation bar color. */
    open fun getNavigationBarColor(): Int = 0

    open fun createBackground(): Drawable = ColorDrawable(Color.TRANSPARENT)

    open fun getBackgroundDrawable(): Drawable = createBackground()

    open fun onDismissed() {}

    open fun onDetachView() {}

    open fun onClearBinding() {}

    open fun onBindingDestroy() {}

    open fun onCleanup() {}

    open fun getCachedView(viewId: Int): View? {
        viewCache.get(viewId)?.let { return it }
        val found = view?.findViewById<View>(viewId) ?: return null
        viewCache.put(viewId, found)
        return found
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    fun fragmentScope(): CoroutineScope = lifecycleScope

    /** Shows the dialog unless the manager has saved its state (then a show would throw). */
    fun showSafely(fm: androidx.fragment.app.FragmentManager, tag: String) {
        if (fm.isStateSaved) return
        show(fm, tag)
    }

    /** The same as [fragmentScope], under the names the consent dialogs use. */
    fun uiScope(): CoroutineScope = fragmentScope()

    val uiScope: CoroutineScope
        get() = fragmentScope()

    fun getResultCode(): Int = resultCode

    fun setResultCode(code: Int) {
        resultCode = code
    }

    fun setResult(code: Int) = setResultCode(code)

    fun setDialogResult(code: Int) = setResultCode(code)

    fun deliverResult(code: Int) = setResultCode(code)

    /** Sets the result and hands it on at once. */
    fun notifyDismiss(code: Int) {
        setResultCode(code)
        publishResult()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = getViewBinding(inflater, container)
        binding = created
        return created?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.lifecycleOwner = viewLifecycleOwner
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(getBackgroundDrawable())
        window.decorView.setPadding(0, 0, 0, 0)
        var height = getDialogHeight()
        val maxHeight = getMaxHeight()
        if (maxHeight > 0) {
            val measured = view?.height ?: 0
            if (height < 0 && measured > maxHeight || height > maxHeight) height = maxHeight
        }
        window.setLayout(getDialogWidth(), height)
        if (getGravity() != 0) window.setGravity(getGravity())
        if (getStyleId() != 0) window.setWindowAnimations(getStyleId())
        if (getStatusBarColor() != 0) window.statusBarColor = getStatusBarColor()
        if (getNavigationBarColor() != 0) window.navigationBarColor = getNavigationBarColor()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState)

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        if (activity?.isChangingConfigurations != true) publishResult()
        onDismissed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onDetachView()
        onClearBinding()
        onBindingDestroy()
        onCleanup()
        clearViewCache()
        binding?.unbind()
        binding = null
    }

    private fun publishResult() {
        if (resultDelivered) return
        val key = tag ?: return
        if (!isAdded) return
        resultDelivered = true
        val result = Bundle()
        result.putInt(RESULT_CODE, resultCode)
        parentFragmentManager.setFragmentResult(key, result)
    }

    companion object {
        /** Bundle key of the result code handed to FragmentManager.setFragmentResult under the dialog's tag. */
        const val RESULT_CODE = "result_code"
    }
}

/** The same dialog base under the names its older subclasses use. */
open class BaseBindingDialogFragment : BaseBindingFragment() {

    open fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDialogWidth(): Int = getWidth()

    override fun getDialogHeight(): Int = getHeight()

    fun notifyResult(code: Int) = setResultCode(code)
}
