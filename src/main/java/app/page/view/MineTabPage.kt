/*
 * Supplies a styled dialog, registered as a PrivacyFilter service, whose content, confirm, cancel
 * and description views come from the MineTabBinding and whose title, policy, terms and format
 * strings are read from application resources through GlobalState.app.
 */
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
 * The DRouter Service annotation registers this class under the PrivacyFilter interface, so it is
 * found through that type.
 */
@Service(
    function = [PrivacyFilter::class]
)
class MineTabPage : BaseStyledDialog<MineTabBinding>(R.layout.kp6){

    override val contentView: TextView
        get() = binding.contentView

    override val confirmButton: View
        get() = binding.confirmButton

    override val cancelButton: TextView
        get() = binding.cancelButton

    override val descriptionView: TextView
        get() = binding.descriptionView

    /**
     * Each of these getters reads the string resource again on every access.
     */
    override val policyText: String
        get() = GlobalState.app.resources.getString(R.string.iyo)

    override val format: String
        get() = GlobalState.app.resources.getString(R.string.qzb)

    override val termsText: String
        get() = GlobalState.app.resources.getString(R.string.uoj)

    override val title: String
        get() = GlobalState.app.resources.getString(R.string.vw5)

}
