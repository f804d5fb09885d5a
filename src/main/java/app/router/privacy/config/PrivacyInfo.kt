/*
 * Holds mutable string fields, each starting as an empty string. @JvmField exposes them to Java as
 * plain public fields, with no getters or setters.
 */
package app.router.privacy.config

class PrivacyInfo {
    @JvmField
    var privacyUrl: String = ""
    @JvmField
    var userAgreementUrl: String = ""
    @JvmField
    var serviceUrl: String = ""
    @JvmField
    var androidId: String = ""
    @JvmField
    var mac: String = ""
    @JvmField
    var location: String = ""
    @JvmField
    var brand: String = ""
    @JvmField
    var x: String = ""
    @JvmField
    var group: String = ""
}
