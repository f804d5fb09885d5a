package app.asset.browser

import androidx.appcompat.app.AppCompatActivity
import app.base.ui2.BaseDialogFragment
import app.lifecycle.ActivityStack
import app.logging.Logger2
import app.prefs3.PrefsStore
import app.router.privacy.filter.PrivacyFilter
import app.service2.ConsentRoutes
import com.didi.drouter.api.DRouter
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Shows the privacy dialog (the service registered as [PrivacyFilter]) over [activity], or over the
 * newest live activity once that one is gone. The dialog
 * emits 1 on confirm and 0 on cancel; a confirm records the time of the agreement, as the
 * agreement dialogs do. A dialog already showing is not shown twice.
 */
class PromptDialogTask(private val activity: AppCompatActivity) : Runnable {

    private var result: Disposable? = null

    override fun run() {
        ConsentRoutes.register()
        val dialog = DRouter.build(PrivacyFilter::class.java).getService() as? BaseDialogFragment<*>
            ?: return
        // The task may outlive the activity it was made for; then the newest live one hosts it.
        val host = activity.takeUnless { it.isFinishing || it.isDestroyed }
            ?: (ActivityStack.top() as? AppCompatActivity)?.takeUnless { it.isFinishing || it.isDestroyed }
            ?: return
        if (dialog.isAdded) return
        val manager = host.supportFragmentManager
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
