/*
 * Lazily initialized fragment base that, when its callback fires, runs initViews, initListeners,
 * initEvents and initData in that order. It owns one MessageDialog, built from requireContext on
 * first use, for showing and dismissing messages. Each hide or show of the fragment runs the
 * inherited callback again.
 */
package app.ui.base

import android.view.KeyEvent
import app.ui.base2.LazyFragment
import app.ui.dialog2.MessageDialog

abstract class BaseDialogFragment : LazyFragment() {
    abstract fun initViews()

    abstract fun initData()

    /** Sets the view listeners, after [initViews]. */
    open fun initListeners() {}

    /** Subscribes to events, after [initListeners]. */
    open fun initEvents() {}

    /**
     * requireContext throws when the fragment is detached, so the first use of dialog must happen
     * while it is attached.
     */
    private val dialog: MessageDialog by lazy {
        MessageDialog(requireContext())
    }

    /**
     * Views exist before listeners are set on them, and data is loaded only after listeners and
     * event subscriptions are in place.
     */
    override fun onCallbackReceived() {
        initViews()
        initListeners()
        initEvents()
        initData()
    }

    override fun onViewReady() {

    }

    override fun clearViewCache() {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs the callback on every hidden change, in either direction, not only the first time.
        callback.run()
    }

    fun setCancelOnTouchOutside(cancelOnTouchOutside: Boolean) {
        // Swallow the back key so it does not close the dialog
        dialog.setOnKeyListener { _, i, event -> i == KeyEvent.KEYCODE_BACK && event.repeatCount == 0 }
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
    }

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

}
