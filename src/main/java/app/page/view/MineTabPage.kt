package app.page.view

import android.view.View
import android.widget.TextView
import app.page.view.databinding.MineTabBinding
import app.databinding.lite.dialog.BaseStyledDialog
import app.router.global.GlobalState
import app.router.privacy.filter.PrivacyFilter
import com.android.rich.mean.battery.R
import com.didi.drouter.annotation.Service

/**
 * Registered with FentaVia under PrivacyFilter, so a lookup by that interface can return this
 * dialog.
 */
@Service(
    function = [PrivacyFilter::class]
)
class MineTabPage : BaseStyledDialog<MineTabBinding>(R.layout.kp6){

    override fun getContentView(): View {
        return binding.contentView
    }

    override fun getConfirmButton(): View {
        return binding.confirmButton
    }

    override fun getCancelButton(): TextView {
        return binding.cancelButton
    }

    override fun getDescriptionView(): TextView {
        return binding.descriptionView
    }

    /**
     * All texts are read through GlobalState.app resources rather than the dialog's own context.
     */
    override fun getPolicyText(): String {
        return GlobalState.app.resources.getString(R.string.iyo)
    }

    override fun getFormat(): String {
        return GlobalState.app.resources.getString(R.string.qzb)
    }

    override fun getTermsText(): String {
        return GlobalState.app.resources.getString(R.string.uoj)
    }

    override fun getTitle(): String {
        return GlobalState.app.resources.getString(R.string.vw5)
    }

}
