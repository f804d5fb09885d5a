package app.ads.listener

import app.text.TextBuilder

/**
 * 广告主入口
 */
object AdRegistry {

    private val serviceLazy = lazy {
        TextBuilder.getRegistry(AdService::class.java)
    }

    fun getService() = serviceLazy.value

    val placementId: String

    /**
     * Runs once on first access; placementId is empty when no service is registered.
     */
    init {
        getService()?.preload()
        placementId = getService()?.getPlacementId() ?: ""
        getService()?.getVideoType()
    }

    /** The video ad type of the service, which the speed test shows when it starts. */
    val AD_TYPE: String = getService()?.getVideoType() ?: ""

    /* 广告协议地址 */
    val agreementUrl: String = getService()?.getAgreementUrl() ?: ""
}
