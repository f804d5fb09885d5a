/*
 * Models one scanned Wi-Fi access point as a Parcelable value and derives display data from its
 * raw fields. The rssi reading maps to a level constant, which signalLabel turns into text. The
 * capabilities string is matched against encoded markers to give securityType, isSecured and
 * securityDescription. Only connected and hidden can change after construction.
 */
package app.state.store

import android.os.Parcelable
import com.y.nativecodec.StringDecryptor
import app.common.text.codec.strings.StringDecoder
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WifiNetwork(
    val ssid: String,
    val bssid: String,
    val rssi: Int,
    var connected: Boolean = false,
    var hidden: Boolean = false,
    val capabilities: String
) : Parcelable {
    
    /**
     * Levels run from 1 for the strongest signal to 5 for no usable signal, so a lower number
     * means a better signal.
     */
    companion object {
        const val LEVEL_EXCELLENT = 1
        const val LEVEL_GOOD = 2
        const val LEVEL_FAIR = 3
        const val LEVEL_WEAK = 4
        const val LEVEL_NONE = 5
    }
    
    // Security type code derived from the capabilities string; 1 means none of the known markers matched
    val securityType: Int
        get() = when {
            // The first matching marker wins, so a string with several markers gets the code of
            // the earliest one checked.
            capabilities.contains(StringDecryptor.decrypt(byteArrayOf(), 237), ignoreCase = false) -> 2
            capabilities.contains(StringDecryptor.decrypt(byteArrayOf(), 216), ignoreCase = false) -> 4
            capabilities.contains(StringDecryptor.decrypt(byteArrayOf(), 171), ignoreCase = false) -> 3
            else -> 1
        }
    
    val signalLevel: Int
        get() = when {
            // Thresholds are exclusive and are checked from strongest down. For example, rssi -75
            // fails the -70 test but passes the -80 test, giving LEVEL_GOOD; -100 or lower gives
            // LEVEL_NONE.
            rssi > -70 -> LEVEL_EXCELLENT
            rssi > -80 -> LEVEL_GOOD
            rssi > -90 -> LEVEL_FAIR
            rssi > -100 -> LEVEL_WEAK
            else -> LEVEL_NONE
        }
    
    /**
     * This holds because securityType returns 1 only when no marker matched.
     */
    val isSecured: Boolean
        get() = securityType != 1
    
    // Joins the names of all security markers found in the capabilities string
    val securityDescription: String
        get() {
            val parts = StringBuilder()
            if (capabilities.contains(StringDecoder.decode(byteArrayOf(), 144))) parts.append(StringDecryptor.decrypt(byteArrayOf(), 229))
            if (capabilities.contains(StringDecryptor.decrypt(byteArrayOf(), 122))) {
                // A separator is added only after an earlier part, so a single match yields just
                // its name, and no match yields an empty string.
                if (parts.isNotEmpty()) parts.append(StringDecoder.decode(byteArrayOf(), 202))
                parts.append(StringDecryptor.decrypt(byteArrayOf(), 194))
            }
            if (capabilities.contains(StringDecoder.decode(byteArrayOf(), 35))) {
                if (parts.isNotEmpty()) parts.append(StringDecoder.decode(byteArrayOf(), 91))
                parts.append(StringDecryptor.decrypt(byteArrayOf(), 45))
            }
            return parts.toString()
        }
    
    val signalLabel: String
        get() = when (signalLevel) {
            // signalLevel only ever yields LEVEL_NONE outside these four cases, so the last label
            // covers exactly that level.
            LEVEL_EXCELLENT -> StringDecoder.decode(byteArrayOf(), 122)
            LEVEL_GOOD -> StringDecoder.decode(byteArrayOf(), 84)
            LEVEL_FAIR -> StringDecoder.decode(byteArrayOf(), 15)
            LEVEL_WEAK -> StringDecoder.decode(byteArrayOf(), 42)
            else -> StringDecoder.decode(byteArrayOf(), 3)
        }
}
