package app.battery.charge.ui.viewmodel.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.animation.controller.AnimationController
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Asks whether to stop the clean, with the page's notice (its text and subtext) as title and
 * message: emits 0 to stop, 1 to go on.
 */
class StopConfirmDialog : DialogFragment() {
    private val result = PublishSubject.create<Int>()

    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> {
        show(manager, tag)
        return result
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val notice = ViewModelProvider(requireActivity())[AnimationController::class.java].currentDetails
        return AlertDialog.Builder(requireContext())
            .setTitle(notice.text)
            .setMessage(notice.subtext)
            .setPositiveButton(android.R.string.ok) { _, _ -> result.onNext(0) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> result.onNext(1) }
            .create()
    }
}
