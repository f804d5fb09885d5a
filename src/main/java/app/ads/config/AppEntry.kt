/*
 * A plain Gson model of ad code ids and an SDK app id. Each field starts as an empty string, so a
 * field left out of the JSON stays empty.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName

class AppEntry {

    @SerializedName("interstitialCodeId")
    var interstitialCodeId = ""

    @SerializedName("preAdCodeId")
    var preAdCodeId = ""

    @SerializedName("excitingAdCodeId")
    var excitingAdCodeId = ""

    @SerializedName("bannerCodeId")
    var bannerCodeId = ""

    @SerializedName("minAdCodeId")
    var minAdCodeId = ""

    @SerializedName("sdkAppid")
    var sdkAppid = ""
}
