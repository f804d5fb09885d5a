package app.router.privacy.config

class PrivacyInfo {
    @JvmField
    var privacyUrl: String = ""
    @JvmField
    var userAgreementUrl: String = ""
    @JvmField
    var serviceUrl: String = ""
}
