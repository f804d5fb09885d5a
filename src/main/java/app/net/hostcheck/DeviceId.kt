package app.net.hostcheck

import app.net.status.WifiHelper

/** The id of the access point the device is connected to (its BSSID), when the platform gives it. */
object DeviceId {
    @JvmStatic
    fun getDeviceId(): String? = WifiHelper.getConnectionInfo2()?.bssid
}
