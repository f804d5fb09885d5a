/*
 * Wraps an AdListener so that each event reaches it unchanged, while the shared AdParam's showing
 * flag follows the ad: set on load, cleared on failure and close.
 */
package app.ads.listener

class ForwardingAdListener(
    private val state: AdParam,
    private val listener: AdListener
) : AdListener {
    override fun onAdLoaded(adInfo: AdInfo) {
        // The flag is updated before forwarding, so the wrapped listener already sees the new
        // state.
        this.state.showing = true
        listener.onAdLoaded(adInfo)
    }

    override fun onAdFailed(code: Int, message: String) {
        state.showing = false
        listener.onAdFailed(code, message)
    }

    override fun onAdShown() {
        listener.onAdShown()
    }

    override fun onAdClicked() {
        listener.onAdClicked()
    }

    override fun onAdClosed() {
        state.showing = false
        listener.onAdClosed()
    }

}
