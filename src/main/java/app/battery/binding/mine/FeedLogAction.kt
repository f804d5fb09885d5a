/*
 * Opens the user agreement URL from AgreementOpener's config in the application context, but only
 * when themeColor is -1 or the config is null. A null URL becomes an empty string.
 */
package app.battery.binding.mine

import app.ads2.AgreementOpener
import app.logging.Logger2
import app.router.global.FragmentUtils
import app.router.global.GlobalState

object FeedLogAction : () -> Unit {
    override fun invoke() {
        val config = AgreementOpener.config
        if ((config?.themeColor() ?: -1) == -1) {
            val url = AgreementOpener.config?.userAgreementUrl() ?: ""
            val msg = "openFeed $url"
            // The log line is written only in debug builds. The URL is opened either way.
            if (GlobalState.DEBUG) {
                Logger2.logInfo("component", msg)
            }
            AgreementOpener.config?.openUrl(FragmentUtils.application, url)
        }
    }
}
