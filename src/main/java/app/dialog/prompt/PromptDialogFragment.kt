/*
 * Shows a confirmation dialog built from its arguments and reports at most one boolean to the
 * completion given to newInstance. OK reports true, while Cancel or a cancel by back or outside
 * touch reports false. The answered flag keeps a second path from reporting again.
 */
package app.dialog.prompt

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** A title, a message and OK / Cancel; the answer goes to the completion callback (cancel gives false). */
class PromptDialogFragment : DialogFragment() {

    /**
     * This lives only in memory and is not in the arguments. A copy the fragment manager
     * recreates, after a configuration change or process death, has none, so its answer is
     * dropped.
     */
    private var completion: ((Boolean) -> Unit)? = null
    /**
     * Once set, every later answer call returns at once, so completion runs no more than one time.
     */
    private var answered = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if the fragment was made without newInstance.
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(KEY_TITLE))
            .setMessage(args.getString(KEY_MESSAGE))
            .setPositiveButton(android.R.string.ok) { _, _ -> answer(true) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> answer(false) }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        answer(false)
    }

    private fun answer(result: Boolean) {
        if (answered) return
        answered = true
        completion?.invoke(result)
    }

    /** Shows the dialog under the tag unless the manager has already saved its state. */
    fun showPrompt(fm: FragmentManager, tag: String, owner: String) {
        // After the state is saved, show's commit would throw IllegalStateException. Here the call
        // is skipped instead, and completion is never invoked.
        if (fm.isStateSaved) return
        show(fm, tag)
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"

        @JvmStatic
        fun newInstance(title: String, message: String, completion: (Boolean) -> Unit): PromptDialogFragment {
            return PromptDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_MESSAGE, message)
                }
                this.completion = completion
            }
        }
    }
}
