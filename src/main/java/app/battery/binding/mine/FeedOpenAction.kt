/*
 * A no-argument function object that opens the user agreement through AgreementOpener.
 */
package app.battery.binding.mine

import app.ads2.AgreementOpener

object FeedOpenAction : () -> Unit {
    override fun invoke() {
        AgreementOpener.openUserAgreement()
    }
}
