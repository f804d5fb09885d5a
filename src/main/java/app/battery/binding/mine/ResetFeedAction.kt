/*
 * A no-argument function object that opens the privacy policy through AgreementOpener.
 */
package app.battery.binding.mine

import app.ads2.AgreementOpener

object ResetFeedAction : () -> Unit {
    override fun invoke() {
        AgreementOpener.openPrivacyPolicy()
    }
}
