/*
 * A Gson model for interval and high-ad style settings. minInterval and highAdFas start with
 * decoded defaults, while highAdStyles stays null until the JSON supplies it.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName
import app.common.text.codec.strings.StringDecoder

class BatteryViewModel {
    @SerializedName("minInterval")
    var minInterval: String? = StringDecoder.decodeString(byteArrayOf(), 135)

    @SerializedName("maxInterval")
    var maxInterval: String? = ""

    @SerializedName("highAdStyle")
    var highAdStyles: List<AdStyleConfig.AdStyle?>? = null

    @SerializedName("highAdFas")
    var highAdFas: String = StringDecoder.decodeString(byteArrayOf(), 141)


}
