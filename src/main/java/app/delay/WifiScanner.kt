/*
 * Turns a Wi-Fi scan into a list of WifiNetwork entries, one per non-empty SSID. loadItems
 * requests a scan, sorts the results by descending level, drops repeated SSIDs, then maps each
 * survivor with its connection status. loadItems returns null when the helper has no scan results.
 */
package app.delay

import android.net.wifi.ScanResult
import app.data.repo.ItemRepository
import app.net.status.WifiHelper
import app.state.store.ChargeSession
import app.state.store.WifiNetwork
import java.util.ArrayList
import java.util.LinkedHashSet

class WifiScanner : ItemRepository {

    override suspend fun loadItems(): List<WifiNetwork>? {
        WifiScanHelper.getInstance().requestScan()
        val scanResults = WifiScanHelper.getInstance().getScanResults() ?: return null
        val wifiNetworks: MutableList<WifiNetwork> = ArrayList()
        val set: MutableSet<String> = LinkedHashSet()
        val validResults: MutableList<ScanResult> = ArrayList()
        // Strongest signal first, so only the strongest entry per SSID is kept
        for (result in scanResults.sortedWith(ScanLevelComparator())) {
            // isValid is computed before set.add, so a second entry with the same SSID finds it
            // already present and is skipped.
            val isValid = result.SSID != null && result.SSID.isNotEmpty() && !set.contains(result.SSID)
            set.add(result.SSID)
            if (isValid) {
                validResults.add(result)
            }
        }
        for (result in validResults) {
            wifiNetworks.add(WifiNetwork(result.SSID, result.BSSID, result.level, WifiHelper.isConnectedTo(result.SSID), capabilities = result.capabilities))
        }
        return wifiNetworks
    }

    override suspend fun loadItemDetail(): ChargeSession? {
        return WifiScanHelper.getInstance().getWifiDetails()
    }

    internal class ScanLevelComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            // b is compared before a, which gives descending order: levels -40 and -70 put -40
            // first.
            return compareValues((b as ScanResult).level, (a as ScanResult).level)
        }
    }
}
