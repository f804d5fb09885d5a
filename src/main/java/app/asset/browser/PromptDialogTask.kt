package app.asset.browser

import androidx.appcompat.app.AppCompatActivity
import app.base.ui2.BaseDialogFragment
import app.logging.Logger2
import app.prefs3.PrefsStore
import app.router.privacy.filter.PrivacyFilter
import app.service2.ConsentRoutes
import com.didi.drouter.api.DRouter
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Shows the privacy dialog (the service registered as [PrivacyFilter]) over [activity]. The dialog
 * emits 1 on confirm and 0 on cancel; a confirm records the time of the agreement, as the
 * agreement dialogs do. A dialog already showing is not shown twice.
 */
class PromptDialogTask(private val activity: AppCompatActivity) : Runnable {

    private var result: Disposable? = null

    override fun run() {
        ConsentRoutes.register()
        val dialog = DRouter.build(PrivacyFilter::class.java).getService() as? BaseDialogFragment<*>
            ?: return
        if (dialog.isAdded || activity.isFinishing) return
        val manager = activity.supportFragmentManager
        if (manager.isStateSaved) return
        result?.dispose()
        result = dialog.showForResult(manager, TAG).subscribe({ value ->
            Logger2.logInfo(TAG, "result $value")
            if (value == AGREE) {
                PrefsStore.getInstance().setLongFour(System.currentTimeMillis())
            }
        }, { error ->
            Logger2.logInfo(TAG, "result failed $error")
        })
    }

    companion object {
        const val TAG = "privacy_prompt"
        private const val AGREE = 1
    }
}
