/*
 * Opens the privacy policy or the user agreement through the privacy config's openUrl, but only
 * when that config's version value is -1. With no config, the version check falls back to -1 and
 * passes, yet the safe-call openUrl then does nothing. The config is looked up lazily on first
 * access and is reused afterwards.
 */
package app.ads2

import app.logging.Logger2
import app.router.global.FragmentUtils
import app.router.global.GlobalState
import app.router.privacy.PrivacyConfig
import app.router.privacy.marker.PrivacyMarker
import app.service2.ConsentRoutes
import app.text.TextBuilder

object AgreementOpener {
    private val configLazy = lazy {
        // Because the lazy block runs only once, ConsentRoutes.register happens exactly once, just
        // before the first config lookup.
        ConsentRoutes.register()
        TextBuilder.getRegistry(PrivacyConfig::class.java)
    }

    val config: PrivacyConfig?
        get() = configLazy.value

    fun openPrivacyPolicy() {
        // 值为 -1（或无配置）时才通过网页打开
        if ((config?.privacyVersion() ?: -1) != -1) {
            return
        }
        val privacyUrl = config?.getPrivacyUrl() ?: ""
        val msg = "openPrivacyByWeb " + privacyUrl
        if (GlobalState.DEBUG) {
            Logger2.logInfo("component", msg)
        }
        config?.openUrl(FragmentUtils.application, privacyUrl)
    }

    fun openUserAgreement() {
        // 值为 -1（或无配置）时才通过网页打开
        if ((config?.versionCode() ?: -1) != -1) {
            return
        }
        val serviceUrl = config?.serviceUrl() ?: ""
        val msg = "openUserAgreementByWeb " + serviceUrl
        if (GlobalState.DEBUG) {
            Logger2.logInfo("component", msg)
        }
        config?.openUrl(FragmentUtils.application, serviceUrl)
    }

    private val apiLazy = lazy {
        TextBuilder.getRegistry(PrivacyMarker::class.java)
    }

}
