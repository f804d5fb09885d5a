/*
 * Value object pairing an ad's eCPM with its id and type.
 */
package app.ads.listener

data class AdInfo(
    val ecpm: Double,
    val adId: String,
    val adType: String
)
