/*
 * An ad listener whose callbacks are all empty, so every ad event is ignored.
 */
package speed.test.ui

import app.ads.listener.AdInfo
import app.ads.listener.AdListener

class AdShowListener : AdListener{

    override fun onAdLoaded(adInfo: AdInfo) {}

    override fun onAdFailed(error: Int, message: String) {}

    override fun onAdClicked() {}

    override fun onAdClosed() {}

    override fun onAdShown() {}
}
