/*
 * Contract for an ad backend: it reports its video type and placement id, preloads, shows ads with
 * either a timeout or an options object, and returns an agreement URL.
 */
package app.ads.listener

interface AdService {

    fun getVideoType(): String

    fun getPlacementId(): String

    fun showAd(
        type: String,
        placementId: String,
        activityHolder: ActivityHolder,
        timeoutMs: Int,
        callback: AdListener,
    )

    fun showAdWithOptions(
        type: String,
        placementId: String,
        activityHolder: ActivityHolder,
        options: ShowOptions,
        listener: AdListener,
    )

    fun preload(): String

    /* 广告协议地址 */
    fun getAgreementUrl(): String
}
