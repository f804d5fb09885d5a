/*
 * Answers PrivacyConfig requests through a routed service by filling one shared PrivacyInfo lazily
 * and returning string-table values. getPrivacyConfig fills that object on first use and returns
 * the same instance afterwards. Several int getters show a report dialog and return 0, and
 * showDialog reuses one prompt task.
 */
package app.service2

import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import app.asset.browser.PromptDialogTask
import app.crash.ReportDialogs
import app.router.global.FragmentUtils
import app.router.privacy.PrivacyConfig
import app.router.privacy.config.PrivacyInfo
import app.strings.StringTable
import com.didi.drouter.annotation.Service

/**
 * 提供隐私声明相关信息
 */
@Service(cache = 2, function = [PrivacyConfig::class])
class AppInfoService : PrivacyConfig{
    /**
     * This single instance is shared by every getPrivacyConfig call, and callers receive this
     * object itself.
     */
    private val info = PrivacyInfo()
    private var task: PromptDialogTask? = null
    override fun getPrivacyConfig(context: Context): PrivacyInfo {
        // A non-empty userAgreementUrl marks the object as filled, so later calls skip the fill.
        // If the value assigned below is null or empty, every call repeats it.
        if (!info.userAgreementUrl.isNullOrEmpty()) {
            return info;
        }

        info.serviceUrl = StringTable.text18;

        var versionName = "";
        // If the package lookup throws NameNotFoundException, versionName stays empty and the fill
        // continues.
        try {
            versionName = FragmentUtils.getApplication().packageManager.getPackageInfo(FragmentUtils.getApplication().packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        info.privacyUrl = versionName
        info.userAgreementUrl = StringTable.text14;

        info.androidId = StringTable.text17;
        info.mac = StringTable.text17;
        info.location = StringTable.text16;
        info.brand = StringTable.text09 ?: "";
        info.x = StringTable.text08 ?: "";
        info.group = StringTable.text07 ?: "";
        return info;
    }

    override fun serviceUrl(): String {
            return StringTable.text12 ?: "";
        }

    override fun userAgreementUrl(): String {
            return "";
        }

    override fun getPrivacyUrl(): String {
            return StringTable.text02;
        }


    override fun privacyVersion(): Int {
            ReportDialogs.getInstance().showAppInfo();
            return 0;
        }

    override fun showDialog(activity: AppCompatActivity) {
        // The task is built with the first activity given and reused afterwards, even when a
        // different activity is passed.
        if (task == null) task = PromptDialogTask(activity)
        task?.run()
    }

    override fun themeColor(): Int {
            ReportDialogs.getInstance().showSimpleMessage();
            return 0;
        }
    override fun versionCode(): Int {
            ReportDialogs.getInstance().showDeviceInfo();
            return 0;
        }

    override fun openUrl(context: Context, url: String) {
    }
}
