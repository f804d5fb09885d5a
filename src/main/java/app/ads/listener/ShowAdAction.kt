/*
 * Captures everything needed to show an ad as a zero-argument function.
 */
package app.ads.listener

/**
 * 统一封装展示广告的逻辑动作
 */
class ShowAdAction(
    private val adType: String,
    private val adName: String,
    private val activityHolder: ActivityHolder,
    private val slot: Int,
    private val showListener: ForwardingAdListener
) : () -> Unit {
    /**
     * This does nothing when no service is registered; adName fills placementId and slot fills
     * timeoutMs.
     */
    override fun invoke() {
        AdRegistry.getService()?.showAd(adType, adName, activityHolder, slot, showListener)
    }
}
