/*
 * Pairs a rank with a delay, both kept as JSON strings, and prints them between decoded labels
 * ending in ')'.
 */
package app.config

import com.google.gson.annotations.SerializedName
import app.common.text.codec.strings.StringDecoder

data class RankDelay(
    @SerializedName("rank")
    val rank: String,
    @SerializedName("delay")
    val delay: String
) {
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 31) + rank +
            StringDecoder.decode(byteArrayOf(), 228) + delay + ')'
    }
}
