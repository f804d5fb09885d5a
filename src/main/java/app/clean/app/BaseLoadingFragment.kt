/*
 * Shows and hides one lazily built loading dialog, and runs subclass setup once per created view:
 * onViewCreated sets a flag, and the next onResume clears it and calls setupViews, loadData, then
 * bindData, while onDestroyView dismisses the dialog.
 */
package app.clean.app

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.loading.LoadingDialog
import androidx.fragment.app.Fragment

/**
 * Base fragment with a loading dialog
 */
abstract class BaseLoadingFragment : Fragment() {

    /**
     * The dialog is built on the first showLoading or hideLoading call, and requireContext throws
     * if the fragment is not attached at that moment.
     */
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }

    // Set when the view is created; the first resume afterwards runs the setup callbacks once
    private var pendingLoad = false

    fun showLoading(message: String = "") {
        loadingDialog.setMessage(message)
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }

    fun hideLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideLoading()
    }

    override fun onResume() {
        super.onResume()
        if (pendingLoad) {
            // The flag is cleared before the callbacks, so later resumes of the same view do not
            // run them again.
            pendingLoad = false
            setupViews()
            loadData()
            bindData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pendingLoad = true
    }

    fun finishActivity() {
        activity?.finish()
    }

    abstract fun setupViews()

    abstract fun loadData()

    abstract fun bindData()
}
