/*
 * Base screen that loads data from onPreCreate, after the superclass's own pre-create step, and
 * builds its views from initViews by setting the content layout and then calling initViews2. One
 * lazily built MessageDialog is shared by showDialog, dismissDialog and setCancelOnTouchOutside.
 */
package app.ui.base

import android.os.Bundle
import android.view.KeyEvent
import app.ui.base2.BaseFragment
import app.ui.dialog2.MessageDialog

abstract class BaseContentFragment : BaseFragment() {
    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * Subclasses can override this to install the layout another way, as BaseBindingActivity does
     * with data binding.
     */
    open fun setContentLayout() = setContentView(getLayoutId())

    abstract fun getLayoutId(): Int

    abstract fun initViews2()

    override fun clearViewCache() {
    }

    /**
     * Built on first use, so a screen that never shows a message never creates the dialog.
     */
    private val dialog: MessageDialog by lazy {
        MessageDialog(this)
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        super.onPreCreate(savedInstanceState)
        initData(savedInstanceState)
    }

    override fun initViews() {
        setContentLayout()
        initViews2()
    }

    /**
     * The message is set even when the dialog is already showing, so repeated calls relabel the
     * same dialog rather than showing it again.
     */
    fun showDialog(s: String = "") {
        dialog.apply {
            setMessage(s)
            if (!dialog.isShowing) {
                dialog.show()
            }
        }
    }

    fun dismissDialog() {
        if (dialog.isShowing) dialog.dismiss()
    }

    /**
     * Each call also installs the back-key listener, whatever the argument; only the first back
     * press is consumed, because key repeats make the lambda return false.
     */
    fun setCancelOnTouchOutside(cancelOnTouchOutside: Boolean) {
        // Swallow the back key so it does not close the dialog
        dialog.setOnKeyListener { _, i, event -> i == KeyEvent.KEYCODE_BACK && event.repeatCount == 0 }
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
    }
}
