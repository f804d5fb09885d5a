package app.vendor.state

import app.state.store.WifiNetwork

/**
 * The chained checks of the connected Wi-Fi network: connected, then secured, then all of
 * them together with a usable signal.
 */
class ChainedSettingsGate {
    suspend fun checkFirst(network: WifiNetwork?): Boolean = network != null && network.connected

    suspend fun checkSecond(network: WifiNetwork?): Boolean = network != null && network.isSecured

    suspend fun checkAll(network: WifiNetwork?): Boolean =
        checkFirst(network) && checkSecond(network) && network!!.signalLevel <= WifiNetwork.LEVEL_FAIR
}
