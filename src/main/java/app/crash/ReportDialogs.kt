package app.crash

import app.ads2.AgreementOpener
import app.router.global.FragmentUtils

/**
 * Opens the agreement pages linked from the prompt texts: the user agreement, the privacy policy
 * and the service page, each at the URL the registered privacy config gives. Nothing happens when
 * no config is registered or the URL is empty.
 */
class ReportDialogs private constructor() {

    fun showAppInfo() = open(AgreementOpener.config?.userAgreementUrl())

    fun showDeviceInfo() = open(AgreementOpener.config?.getPrivacyUrl())

    fun showSimpleMessage() = open(AgreementOpener.config?.serviceUrl())

    private fun open(url: String?) {
        val config = AgreementOpener.config ?: return
        if (url.isNullOrEmpty()) return
        config.openUrl(FragmentUtils.application, url)
    }

    companion object {
        private val INSTANCE = ReportDialogs()

        val instance: ReportDialogs
            @JvmName("instanceValue") get() = INSTANCE

        @JvmStatic
        fun getInstance(): ReportDialogs = INSTANCE
    }
}
