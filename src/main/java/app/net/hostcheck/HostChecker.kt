package app.net.hostcheck

import android.net.ConnectivityManager
import app.net.status.NetworkUtil
import app.net.status.WifiHelper

/** Checks on the connected network: a fresh scan of it, and whether its name servers stay on the local link. */
object HostChecker {

    /** Asks the Wi-Fi service for a new scan; false when it refuses. */
    @JvmStatic
    fun poll(): Boolean = WifiHelper.startScan2()

    /** True when every name server of the active network is a local address. */
    @JvmStatic
    fun matchResolvedAddresses(): Boolean {
        val manager: ConnectivityManager = NetworkUtil.INSTANCE.connectivityManager
        val servers = manager.getLinkProperties(manager.activeNetwork)?.dnsServers ?: return false
        return servers.isNotEmpty() && servers.all { it.isSiteLocalAddress || it.isLinkLocalAddress || it.isLoopbackAddress }
    }
}
