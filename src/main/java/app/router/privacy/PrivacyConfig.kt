package app.router.privacy

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.router.privacy.config.PrivacyInfo

interface PrivacyConfig {
    fun showDialog(activity: AppCompatActivity)
    /**
     * Nullable, so callers must handle a missing URL.
     */
    fun getPrivacyUrl(): String?
    fun userAgreementUrl(): String?
    fun serviceUrl(): String?
    fun openUrl(context: Context, url: String)
    /**
     * Unlike the URL getters, this always returns a non-null PrivacyInfo.
     */
    fun getPrivacyConfig(context: Context): PrivacyInfo
    fun versionCode(): Int
    fun themeColor(): Int
    fun privacyVersion(): Int

    /** Shows the privacy statement over [activity]; the name the Mine tab calls [showDialog] by. */
    fun showPrivacyDesk(activity: AppCompatActivity) = showDialog(activity)
}
