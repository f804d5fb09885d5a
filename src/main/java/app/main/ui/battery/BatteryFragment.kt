package app.main.ui.battery

import android.os.Build
import app.binding.generated.AppSdk
import app.clean.util.function.AppInfo

/**
 * The app's own [AppInfo] for the login session: ids, channel and version come from the SDK's
 * app-info provider ([AppSdk.getSharedConfig]) when asked, the device names from [Build].
 */
class BatteryFragment : AppInfo {

    override fun getChannel(): String = AppSdk.getSharedConfig().getChannel()

    override fun getAppId(): String = AppSdk.getSharedConfig().getAppId()

    override fun getAppKey(): String = AppSdk.getSharedConfig().getAppKey()

    override fun getOaid(): String = AppSdk.getSharedConfig().getOaid()

    override fun getVersion(): String = AppSdk.getSharedConfig().getAppVersion()

    override fun getDeviceId(): String = AppSdk.getSharedConfig().getDeviceId()

    override fun getModel(): String = Build.MODEL ?: ""

    override fun getBrand(): String = Build.BRAND ?: ""

    override fun getManufacturer(): String = Build.MANUFACTURER ?: ""

    /** The app reads no IMEI. */
    override fun getImei(): String = ""

    /** The app reads no MAC address. */
    override fun getMacAddress(): String = ""
}
