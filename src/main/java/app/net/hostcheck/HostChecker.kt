package app.net.hostcheck

import app.net.status.WifiHelper

/**
 * The Wi-Fi checks of the Wi-Fi list (a scan request, whether the connection has an address) and
 * the reader of the speed page's ping report.
 */
object HostChecker {

    /** What a ping printed for [host]: the round-trip times of its replies, in milliseconds. */
    class Report(val host: String, val times: List<Float>) {
        /** The slowest reply in whole milliseconds, -1 when none came back. */
        val maxIndex: Int
            get() = times.maxOrNull()?.toInt() ?: -1
    }

    private val TIME = Regex("time[=<]([0-9.]+)")

    /** Asks the platform for a new Wi-Fi scan; false when it refuses. */
    @JvmStatic
    fun poll(): Boolean = WifiHelper.startScan2()

    /** Whether the current Wi-Fi connection has been given an address. */
    @JvmStatic
    fun matchResolvedAddresses(): Boolean = (WifiHelper.getConnectionInfo2()?.ipAddress ?: 0) != 0

    /** Reads the reply times out of a ping's [output]. */
    @JvmStatic
    fun parseReport(host: String, output: String): Report =
        Report(host, output.lines().mapNotNull { line -> TIME.find(line)?.groupValues?.get(1)?.toFloatOrNull() })
}
